/*
 * Adapts panel listener callbacks to the presenter, forwarding most of them directly. Applying an
 * item first checks whether it is selected on the track. If it is not, the item is selected. If it
 * is, the apply is wrapped in an action that runs at once unless the presenter shows a guide tip
 * for it. Item exposure builds and sends the magic_show analytics event and an effect-show report.
 */
package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

class MagicPanelDelegate(
    val presenter: MagicPanelPresenter,
) : MagicPanelListener {
    override fun onPanelClose() {
        presenter.closePanel()
    }

    override fun removeMagic() {
        presenter.removeMagic()
    }

    override fun onItemClick(
        item: ResourceItem,
        index: Int,
        fromUser: Boolean,
        completion: ResourceLoadCompletion
    ) {
        presenter.onItemClick(item, index, fromUser, completion)
    }

    override fun onTabSelected(tabName: String, itemChanged: Boolean) {
        presenter.notifyMagicChanged(itemChanged, tabName, null)
    }

    override fun onResourceItemApply(item: ResourceItem, index: Int, fromUser: Boolean) {
        // An item not yet selected on the track is only selected here and is not applied in this
        // call.
        if (!presenter.isSelectedItemOnTrack(item)) {
            presenter.selectItem(item, index, fromUser)
            return
        }
        val action = MagicApplyAction(index, presenter, item, fromUser)
        // When showGuideTips returns true, the action is handed over and not invoked here.
        if (!presenter.showGuideTips(action)) {
            action.invoke()
        }
    }

    override fun onCategoryChange(
        categoryName: String,
        itemId: String,
        fromUser: Boolean,
        smoothScroll: Boolean
    ) {
        presenter.selectItemAndScroll(categoryName, itemId, fromUser, smoothScroll)
    }

    override fun onResourceItemExpose(item: ResourceItem, index: Int) {
        // Reports the magic_show event for an item shown in the panel
        val publishModel = presenter.publishEditModel
        val editorContext = presenter.playerComponent
        val indexInCategory = presenter.indexInCategory(item)
        val isFromPip = presenter.panelParams?.isFromPip ?: false
        // No event is sent unless the player component and publish model both exist, the item has
        // a first resource type, and a current slot exists.
        if (editorContext == null || publishModel == null) return
        val type = item.magicResourceTypeList?.getItemAt(0) ?: return
        val slot = editorContext.currentTrackSlot() ?: return
        // Any type other than photo is reported as only_video.
        val typeReportKey = if (type == "photo") "only_photo" else "only_video"
        // is_gray is 1 when the item's media type differs from the current slot's
        val isGray = if (type != (if (!slot.isPhotoSlot()) "video" else "photo")) 1 else 0
        val magicName = item.name
        val magicId = item.effectId
        val magicResId = item.resourceId
        val tabPanelName = item.category?.categoryName
        EventReporter.createEventParams(
                -1L, publishModel, editorContext, Pair(-1, -1)
        ).apply {
            // Here tab_name carries the item name, not a category.
            putString("tab_name", magicName)
            putString("magic_id", magicId)
            putString("magic_res_id", magicResId)
            putInt(indexInCategory, "index")
            putString("magic_type", typeReportKey)
            putInt(isGray, "is_gray")
            putString("is_editor_pro", "1")
            putString("is_from_pip", if (isFromPip) "1" else "0")
            putString("tab_panel_name", tabPanelName)
            putString("enter_from", "video_edit_page")
        }.also {
            EventTracker.trackEventAll("magic_show", it.params)
        }
        // The effect-show report uses the list index, while magic_show above uses the index within
        // the category.
        EffectReporter.reportEffectShow(
                publishModel,
                item.effectId,
                "magic",
                index,
                true,
                true,
                source = item.source
        )
    }

    override fun filterResourceItems(items: List<ResourceItem>): List<ResourceItem> {
        return presenter.processResourceList(items)
    }

    override fun onPanelRefresh() {
        presenter.cancelApply()
    }
}
