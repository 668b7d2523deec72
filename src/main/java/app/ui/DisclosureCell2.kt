/*
 * Item unit backed by a CaptionStateUpdater; each setter and the switch callback calls updateItem
 * with a copy that changes one field. If no item was passed in, reading currentItem throws unless
 * a subclass overrides it.
 */
package app.ui

open class DisclosureCell2(val item: CaptionStateUpdater? = null) :
    BaseItemUnit<CaptionStateUpdater>(),
    SwitchListener {

    fun setTitle(title: String) {
        updateItem { (it as CaptionStateUpdater).copy(title = title) }
    }

    fun setSubtitle(subtitle: String) {
        updateItem { (it as CaptionStateUpdater).copy(subTitle = subtitle) }
    }

    override val currentItem: CaptionStateUpdater
        get() = item ?: throw RuntimeException("pls pass item or extends the DisclosureUnit")

    /**
     * pos is ignored, and a null isChecked is stored as is in isCollapsed.
     */
    final override fun onSwitchChanged(isChecked: Boolean?, pos: Boolean?) {
        updateItem { (it as CaptionStateUpdater).copy(isCollapsed = isChecked) }
    }

    final override fun setCollapsed(collapsed: Boolean) {
        updateItem {
            (it as CaptionStateUpdater).copy(isCaptionCollapsed = collapsed)
        }
    }
}
