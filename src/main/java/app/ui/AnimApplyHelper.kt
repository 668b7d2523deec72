/*
 * Applies animation resources in an editor panel: it reports category shows and effect
 * applications through EffectReporter4 against the current edit model, and commits a chosen
 * animation to a track slot. Collaborators come in as provider lambdas, so each call reads the
 * current list view, category, activity and context rather than values captured at construction.
 * applyAnimationToSlot records the target slot on the main track, posts a slot selection, commits
 * the editor with an add or replace action, plays the animation on the anchor slot and then
 * selects the item in the list.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.ugc.android.editor.base.resource.ResourceItem

class AnimApplyHelper(
    val listViewProvider: () -> ResourceListView?,
    val panelStateProvider: () -> PanelStateView?,
    val categoryProvider: () -> String,
    val isSimpleMode: Boolean,
    val isAddMode: Boolean,
    val activityProvider: () -> Activity?,
    val contextProvider: () -> Context?,
    val session: EditorContext2?
) {
    /**
     * Created on first access and given this helper, so it can read the helper's state.
     */
    val duration by lazy { AnimDurationProvider(this) }
    val selectedIds = mutableListOf<Int>()
    var isFirstLoad = true
    val animationTypeName = ""
    val fourDp = DimenUtils.dpToPx(4f)
    var pendingItem: ResourceItem? = null
    var pendingSlots: Pair<NLETrackSlot, NLETrackSlot>? = null
    var isApplying = false

    companion object {
        @JvmStatic
        fun resolveThemeColor(context: Context, attrRes: Int?): Int? =
            if (attrRes == null) null else ThemeAttrResolver2.resolveColor(attrRes, context)

        @JvmStatic
        fun currentEditModel(): VideoPublishEditModel? =
            EditModelProvider.getEditModelProvider().getEditModel()
    }

    /**
     * Does nothing when no edit model is available, and the category is mapped to a report option
     * name at call time.
     */
    fun reportCategoryClick() {
        currentEditModel()?.let { model ->
            EffectReporter4.reportCategoryShow(
                model,
                EffectReporter4.getOptionName(categoryProvider()),
                true,
                1,
                model.creativeModel.pugcTemplateData.isFromCreateTemplate
            )
        }
    }

    fun applyResourceItem(item: ResourceItem, position: Int) {
        // Reporting is skipped only for the item at position 0 with an empty effect id; any other
        // position, or a position 0 item that has an id, is reported.
        if (position != 0 || item.effectId.isNotEmpty()) {
            val optionName = EffectReporter4.getOptionName(categoryProvider())
            // The reported index is position - 1, so the item at position 1 reports index 0 and
            // one at position 0 reports -1.
            currentEditModel()?.let { model ->
                // The remaining optional report parameters keep their defaults
                EffectReporter4.reportEffectApply(
                    model,
                    item.getEffectId(),
                    optionName,
                    position - 1,
                    true,
                    true,
                    source = item.source,
                    designerId = item.designerId,
                    animationType = animationTypeName,
                    publishParams = EffectPublishParams(111, null, "editor_pro_animation", null),
                    isNewTrack = session?.getSelectedTrack()?.LJIIJJI() != true
                )
            }
        }
    }

    fun applyAnimationToSlot(anchorSlot: NLETrackSlot, targetSlot: NLETrackSlot, item: ResourceItem) {
        session?.let { ctx ->
            val firstVideoTrack = EditorUtils.getNleModel(ctx).getTracks()
                ?.firstOrNull { TimelineQueries.isMainTrack(it) }
            // The UUID is stored only when a session exists and a main track is found, and only on
            // the first such track.
            firstVideoTrack?.setExtra("last_selected_anim_proxy_uuid", targetSlot.getUUID())
        }
        session?.getEventBus()?.post(SelectSlotEvent(targetSlot), "select_slot_event", false)
        // isAddMode picks the add or the replace operation name, which is serialized into the
        // commit message.
        val opType = if (isAddMode) OperationType2.ADD_VIDEO_EFFECT.getNameId()
        else OperationType2.REPLACE_VIDEO_EFFECT.getNameId()
        NleEditorFixer.commit(
            session?.getNleController()?.getEditor(),
            true,
            GsonUtils5.toJson(ActionMsg(opType)),
            false,
            true
        )
        // Playback uses the anchor slot rather than the target slot, together with the current
        // category.
        session?.getNleController()?.playAnimation(PlayAnimParam(anchorSlot, categoryProvider()))
        // The list selection follows the commit and playback and scrolls straight to the applied
        // item.
        listViewProvider()?.selectMatching(item.getResourceId(), ScrollMode.DIRECT_SCROLL)
    }
}
