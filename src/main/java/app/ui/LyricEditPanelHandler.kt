/*
 * Handles clicks on the lyric edit toolbar. Style pauses playback and binds the replace function
 * on the lyric view model. Delete pauses, reports, commits the lyric edit, clears the slot
 * selection and hides the subtitle panel. Both view models are created through the DI container by
 * LazyFactory2.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider

class LyricEditPanelHandler(
    sceneHost: SceneHost3,
    diContainer: DiContainer
) : BaseToolbarItemHandler(sceneHost, diContainer) {

    val lyricViewModel = LazyFactory2.create { diContainer.get<ILyricApi>().createLyricViewModel() }

    val subtitleViewModel = LazyFactory2.create { diContainer.get<ILyricBusinessApi>().createLyricViewModel() }

    val bottomItemKeys = arrayOf(
        "bottom_item_root_edit",
        "bottom_item_lyric_edit_style",
        "bottom_item_lyric_edit_delete"
    )

    /**
     * The layers and opacity keys are not in bottomItemKeys, although onItemClick has branches for
     * them.
     */
    override fun isHandledItem(item: CallOptions) = ArrayHelper.contains(item.key, bottomItemKeys)

    override fun onItemClick(item: CallOptions, view: View?, map: Map<String, String>) {
        // The root edit key matches no branch, so a click on it does nothing here.
        when (item.key) {
            "bottom_item_lyric_edit_style" -> {
                if (item.enabled) {
                    editorContext()?.getPlayer()?.pause(false)
                    lyricViewModel.value?.bindView(LyricViewModelApi.REPLACE_FUNCTION)
                }
                // The style click is reported even when the item is disabled, unlike every other
                // branch.
                EditModelProvider.getInstance().editModel?.let {
                    StyleClickReporter.report(it, "click_ep_style", true)
                }
            }
            "bottom_item_lyric_edit_delete" -> {
                if (item.enabled) {
                    editorContext()?.getPlayer()?.pause(false)
                    EditModelProvider.getInstance().editModel?.let {
                        UiUtil.reportEditAction("delete", it, editorContext())
                    }
                    // The edit is committed as done before the selection is cleared with a null
                    // slot event and the subtitle panel is hidden.
                    lyricViewModel.value?.commit(CommitMode.DONE)
                    editorContext()?.let {
                        it.eventBus().post(SelectSlotEvent(null), "select_slot_event", false)
                    }
                    subtitleViewModel.value?.setPanelVisible(false)
                }
            }
            "bottom_item_lyric_edit_layers" -> {
                if (item.enabled) {
                    editorContext()?.getPlayer()?.pause(false)
                    EditModelProvider.getInstance().editModel?.let {
                        UiUtil.reportEditAction("adjust", it, editorContext())
                    }
                }
            }
            "bottom_item_lyric_edit_adjust_opacity" -> {
                if (item.enabled) {
                    editorContext()?.getPlayer()?.pause(false)
                    EditModelProvider.getInstance().editModel?.let {
                        UiUtil.reportEditAction("opacity", it, editorContext())
                    }
                }
            }
        }
    }
}
