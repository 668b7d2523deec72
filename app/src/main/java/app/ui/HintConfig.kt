/*
 * Stateless hint config: any two instances are equal and share hash code zero, so they are
 * interchangeable as map keys.
 */
package app.ui

class HintConfig {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HintConfig) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString() = "HintConfig(hintStr=null, shouldShow=null, onShow=null)"
}
