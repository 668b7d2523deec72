/*
 * Unit around an optional DividerItem7 that handles switch and collapse events. Each handler
 * replaces the item through updateItem with a modified copy.
 */
package app.ui

open class DividerUnit(open val item: DividerItem7? = null) :
        UiUnit3<DividerItem7>(), SwitchListener {

    /**
     * A null argument keeps the current flag, so updateState(true, null) sets only blockEnd to
     * true.
     */
    final override fun updateState(label: Boolean?, onOff: Boolean?) {
        updateItem {
            copy(
                    blockEnd = label ?: blockEnd,
                    blockBegin = onOff ?: blockBegin
            )
        }
    }

    /**
     * Collapsing hides the item, and expanding makes it visible again.
     */
    final override fun setCollapsed(isCollapsed: Boolean) {
        updateItem {
            copy(visibility = !isCollapsed)
        }
    }

    /**
     * @return The item passed to this unit; throws if none was passed
     */
    override fun requireItem(): DividerItem7 {
        return item ?: throw RuntimeException("pls pass item or extends the DividerUnit")
    }

}
