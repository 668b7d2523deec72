/*
 * Value type whose init block and hashCode both throw NullPointerException; equals treats every
 * instance as equal and toString returns fixed text.
 */
package app.ui

class PdpLepusParamModel constructor() {
    // Never instantiated; construction always fails.
    init {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PdpLepusParamModel) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "PdpLepusParamModel(node=null, vm=null)"
    }
}
