/*
 * Shows a one-time animated guide on the filter edit entry of the bottom panel. showFilterGuide
 * first checks for the filter event and a stored shown flag. It then builds the guide item from
 * the lazily created filter controller, stores the flag, reports the entrance and swaps the item
 * into the bottom bar. isEnabled reads the same flag, so it turns true once the guide has been
 * built.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.filter.EditFilterFuncItemController

class FilterFuncItemHandler(
    val activity: HostActivity,
    val lifecycle: Lifecycle,
    val editModel: VideoPublishEditModel?,
    val bottomBarApi: BottomBarApi,
    val panelListener: PanelVisibilityListener,
    val editorSession: EditorSession
) : BottomPanelItem {

    override val type = AiEventType.FILTER_EDIT

    /**
     * Created on first access by isEnabled or showFilterGuide; its guideKeva holds the shown flag
     * that both of them read.
     */
    val guideHolder by lazy {
        EditFilterFuncItemController.create(this.activity, this.lifecycle, this.editModel)
    }

    override fun isAvailableFor(events: List<String>): Boolean = showFilterGuide(events)

    override fun showFor(event: SelectedTrackSlotEvent, events: List<String>): Boolean = showFilterGuide(events)

    override fun isEnabledFor(events: List<String>, enterParams: EditorEnterParams): Boolean = false

    override val isLocked: Boolean = false

    override val isVisible: Boolean = false

    override val isEnabled: Boolean
        get() = guideHolder.guideKeva?.getBoolean("ep_edit_filter_guide_show", false) ?: false

    fun showFilterGuide(events: List<String>): Boolean {
        // A null guideKeva reads as not shown, so the guide can still proceed; once the flag is
        // stored as true, this returns false.
        if (events.contains("bottom_item_edit_filter") && guideHolder.guideKeva?.getBoolean("ep_edit_filter_guide_show", false) != true) {
            guideHolder.apply {
                val itemList = this@FilterFuncItemHandler.bottomBarApi.DZ()
                // When compareItems returns -1, nothing is built or stored, yet the method still
                // returns true, so the guide can be tried again on a later call.
                if (itemList == null || itemList.compareItems("bottom_item_root_edit", "bottom_item_edit_filter") != -1) {
                    prepareGuide()
                    val createFuncItem = createFuncItem()
                    createFuncItem.putParam(lottieAnim(), "key_lottie_anim")
                    createFuncItem.putParam(viewAnim(), "key_view_anim")
                    val buildItem = createFuncItem.build()
                    // The flag is stored before the item is swapped in, so a later call returns
                    // false even when replaceItem is skipped for a null list.
                    guideKeva?.storeBoolean("ep_edit_filter_guide_show", true)
                    // Inside apply, this refers to the controller, so these are the controller's
                    // own editModel and stateHolder, not the handler's.
                    val localEditModel = this.editModel
                    if (localEditModel != null) {
                        FilterReporter.reportModifyEntrance(localEditModel, this.stateHolder, "editorpro_edit")
                    }
                    itemList?.replaceItem("bottom_item_edit_filter", buildItem, true)
                }
            }
            return true
        }
        return false
    }
}
