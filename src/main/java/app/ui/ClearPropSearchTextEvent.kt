/*
 * Search event carrying one panelUnfold string; two instances are equal exactly when their
 * panelUnfold strings are equal, which keeps equals and hashCode consistent.
 */
package app.ui

class ClearPropSearchTextEvent(@JvmField val panelUnfold: String) : SearchEvent4() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClearPropSearchTextEvent) {
            return false
        }
        if (panelUnfold != other.panelUnfold) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return panelUnfold.hashCode()
    }

    /**
     * Text is built on a builder from StringBuilderPool.obtain and returned through
     * StringBuilderPool.release.
     */
    override fun toString(): String {
        return StringBuilderPool.release(
            StringBuilderPool.obtain().append("ClearPropSearchText(panelUnfold=").append(panelUnfold).append(')')
        )
    }
}
