/*
 * Handles filter panel item callbacks for the editor scene. On a selection event it pauses
 * playback and applies the item to the current slot: through createFilterSlot, or by adding a
 * filter slot with default intensity when the slot is on the main track. Each path dispatches an
 * ADD_FILTER or REPLACE_FILTER ActionMsg with the old and new filter segment uuids. It then
 * reports select_filter with FilterReporter.fillCommonParams and stores the last effect and
 * resource ids. Click and use go through LoginGuard2.requireLogin, except a click on the none
 * item.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IFoundationAVService
import com.ss.android.ugc.aweme.services.IInternalAVService
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * 滤镜面板资源项的回调实现：选中、点击、使用。
 */
class FilterSelectListener2(private val editor: FilterPanelScene) : DefaultResourceItemListener() {

    /**
     * A non-selection event only shows the R.string.fln toast; the report and last-info code after
     * the if/else runs in both cases, even for a null item, which passes null ids.
     */
    override fun onItemSelected(oldValue: Int, item: ResourceItem?, itemSelectedEvent: Boolean) {
        if (itemSelectedEvent) {
            item?.let {
                val filterParams = editor.filterParams
                editor.editorContext?.player?.pause(false) // pause by select effect
                val last = editor.panelViewModel?.categoryTitle?.value
                // Nothing is applied when the panel's categoryTitle already equals the item's
                // resourceId.
                if (last != it.resourceId) {
                    val editableSlot = editor.editorContext?.currentSlot
                    // No current slot counts as editable, which leads to an ADD_FILTER below.
                    val editable = editableSlot == null || TimelineQueries.isEditableSlot(editableSlot)

                    // False when there is no editor context or the track lookup returns null.
                    val isMainTrack = editor.editorContext
                        ?.let { context -> EditorUtils.getTrackManager(context).getTrackBySlot(editableSlot) }
                        ?.LJIIJJI() == true

                    // Both blocks run when the slot is editable and on the main track, and each
                    // dispatches its own ActionMsg.
                    if (editable || isMainTrack) {
                        if (editable) {
                            if (filterParams != null) {
                                var editState: FilterEditState = filterParams
                                // A non-positive duration is replaced by the main track's LJIIL()
                                // value, or 0L without a context; for example, duration 0 with
                                // 5000 returned gives a state with 5000.
                                if (filterParams.duration <= 0) {
                                    val costTimeMs: Long = editor.editorContext?.let { context -> EditorUtils.getTrackManager(context).getMainTrack() }?.LJIIL() ?: 0L
                                    editState = FilterEditState(
                                        editState.operationType,
                                        editState.track,
                                        editState.position,
                                        costTimeMs,
                                        editState.enterWay,
                                    )
                                }

                                val oldUuid = editableSlot?.let { slot -> TimelineQueries.getFilterSegment(slot)?.uuid ?: "" } ?: ""
                                val filterController = EditModelHolder.editModelProvider.filterController
                                // With no filterController, newFilterSlot is null and newUuid is
                                // empty, but a SelectSlotEvent with a null slot is still posted.
                                val newFilterSlot = filterController?.createFilterSlot(editState, editor.tabName, null, it, editableSlot, null)

                                val newUuid = newFilterSlot?.let { TimelineQueries.getFilterSegment(it)?.uuid } ?: ""
                                // No current slot means ADD_FILTER, otherwise REPLACE_FILTER.
                                val actionMsgType = if (editableSlot == null) OperationType2.ADD_FILTER else OperationType2.REPLACE_FILTER

                                editor.editorContext?.let { context: EditorContext2 ->
                                    ClipPredicate.dispatchActionMsg(context, ActionMsg(actionMsgType.nameId, oldUuid, newUuid))
                                }
                                editor.editorContext?.eventBus?.post(SelectSlotEvent(newFilterSlot), "select_slot_event", false)
                            }
                        }

                        if (isMainTrack) {
                            val oldUuid = editableSlot?.let { slot -> TimelineQueries.getFilterSegment(slot)?.uuid } ?: ""
                            // 是否已存在 color_filter 节点
                            val hasIntensity = editableSlot?.let { slot -> slot.LJIJ("color_filter") != null } ?: false

                            var newUuid = ""

                            val filterController = EditModelHolder.editModelProvider.filterController

                            filterController?.let {
                                val tabName = editor.tabName
                                val defaultIntensity = it.getDefaultIntensity(item.resourceId, item.effectId)
                                // The default intensity is divided by 100, so 80 becomes 0.8f; a
                                // null default stays null.
                                val intensity = defaultIntensity?.toFloat()?.div(100f)
                                val tags = FilterParam(tabName, item.name, item.path, item.effectId, item.resourceId, item.icon ?: "", 0L, 0L, intensity, item.extra)
                                it.trackOperator?.addSlot(false, tags, null, CommitMode.COMMIT, null)

                                editableSlot?.apply {
                                    // Runs after addSlot: the first LJIJI() entry, if any, gets
                                    // biz_res_id parsed from the resourceId with the
                                    // filtercomposer key, and newUuid is read after the change.
                                    val filterNode = ListUtils.getItemAt(0, this.LJIJI()) as NLEFilter?
                                    filterNode
                                        ?.LIZJ()
                                        ?.LIZIZ()
                                        ?.setExtra("biz_res_id", EffectKeyParser.parse(item.resourceId, "filtercomposer"))
                                    newUuid = TimelineQueries.getFilterSegment(this)?.uuid ?: ""
                                }
                            } ?: let {
                                newUuid = editableSlot?.let { slot -> TimelineQueries.getFilterSegment(slot)?.uuid } ?: ""
                            }

                            val actionMsgName = if (hasIntensity) OperationType2.REPLACE_FILTER else OperationType2.ADD_FILTER

                            editor.editorContext?.let { context: EditorContext2 ->
                                ClipPredicate.dispatchActionMsg(context, ActionMsg(actionMsgName.nameId, oldUuid, newUuid))
                            }

                        }

                        // searchKeyword is set only when at least one of the branches above ran.
                        editor.panelViewModel?.searchKeyword = it.resourceId
                    }
                }
            }
        } else {
            val toastToolUtil = ToastBuilder6(editor.hostActivity)
            toastToolUtil.setText(editor.hostActivity.getString(R.string.fln))
            toastToolUtil.show()
        }
        // 上报选择滤镜埋点
        val publishEditModel = editor.publishEditModel ?: return
        // let runs on null too, so a null or empty enterWay becomes editorpro_main.
        val enterWay = editor.filterParams?.enterWay.let { ew -> if (ew.isNullOrEmpty()) "editorpro_main" else ew }
        val tabKey = editor.editorContext?.currentSlot?.let { slot -> TimelineQueries.getFilterCategory(slot) } ?: ""
        val params = mutableMapOf("is_editor_pro" to "1", "enter_way" to enterWay, "tab_key" to tabKey)
        // fillCommonParams keeps enter_way and tab_key and adds the shared creation keys.
        FilterReporter.fillCommonParams(publishEditModel, params)
        EventTracker43.trackEventAll("select_filter", params)
        // When the service is unavailable, the last-selection ids are not stored.
        val service = pluggableSpi(IInternalAVService::class.java) as IFoundationAVService?
        if (service != null) {
            service.setLastInfo(LastEffectIdInfo(item?.effectId))
            service.setLastInfo(LastFilterEffectIdInfo(item?.effectId))
            service.setLastInfo(LastFilterResourceIdInfo(item?.resourceId))
        }
    }

    override fun onItemClick(item: ResourceItem?, pos: Int, usable: Boolean, updateView: ResourceLoadCompletion) {
        editor.editorContext?.player?.pause(false)
        // updateView is not completed for a null item.
        if (null != item) {
            // 非"空"项需要先通过登录校验
            if (!NoneItemChecker.isNoneItem(item, editor.hostActivity)) {
                // When complete(false) runs depends on LoginGuard2; the none item skips the login
                // check and completes at once.
                LoginGuard2.requireLogin(
                    editor.hostActivity,
                    enterFrom = editor.publishEditModel?.enterFrom ?: "",
                ) { updateView.complete(false) }
            } else {
                updateView.complete(false)
            }
        }
    }

    /**
     * downEffect runs only from the login callback.
     */
    override fun onItemUse(item: ResourceItem) {
        //登录判断拦截
        LoginGuard2.requireLogin(
            editor.hostActivity,
            enterFrom = editor.publishEditModel?.enterFrom ?: "",
        ) { editor.downEffect(item) }
    }
}
