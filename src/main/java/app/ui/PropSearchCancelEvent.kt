/*
 * Search event holding one panelUnfold string; equals and hashCode both rest on that string alone.
 */
package app.ui

class PropSearchCancelEvent(@JvmField val panelUnfold: String) : SearchEvent4() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PropSearchCancelEvent) {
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
     * Produces PropSearchCancel(panelUnfold=...) on a builder taken from StringBuilderPool.obtain
     * and handed back through StringBuilderPool.release.
     */
    override fun toString(): String {
        return StringBuilderPool.release(
            StringBuilderPool.obtain().append("PropSearchCancel(panelUnfold=").append(panelUnfold).append(')')
        )
    }
}
