/*
 * Receives the progress, result and error callbacks of one magic-resource apply and updates the
 * owning MagicPanelComponent's panel, timeline and dialogs. onApplyResult and onError do nothing
 * once the host activity is no longer alive. Async results only update panel state and attach the
 * effect, while sync results are finished in the component's lifecycleScope by finishApply.
 * finishApply tags the selected slot's effect nodes with magic extras, may prepare a render proxy,
 * refreshes the timeline and reports success. onError restores state, reports the failure and
 * shows a toast chosen by error code.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.resource.ResourceItem
import kotlinx.coroutines.launch

internal class MagicApplyCallback(
    private val component: MagicPanelComponent,
    private val shouldSelectSlot: Boolean,
    private val effectParams: EffectParams?,
    private val position: Int,
    private val resourceItem: ResourceItem,
    private val startOffset: Long,
    private val model: NLEModel,
    private val slot: NLETrackSlot,
    private val source: String,
) : ApplyCallback {

    /**
     * Nothing happens at start; progress and results arrive through the other callbacks.
     */
    override fun onStart() {
    }

    override fun onProgress(progress: Int) {
        component.updateLoadingProgress(progress)
    }

    override fun onApplyResult(result: MagicResponse) {
        with(component) {
            // Once the host activity is gone the result is dropped, so isApplying stays unchanged.
            if (!isAlive(hostActivity)) {
                return@with
            }
            updatePanelState { copy(isApplying = false) }
            if (shouldSelectSlot) {
                previewApi?.setTrackFlags(isShowMain = true, isShowSub = false)
                // Only sync results re-select a slot: the slot whose uuid matches the effect node
                // is sent as a select_slot_event.
                if (result.extras["KEY_IS_ASYNC"] != "true") {
                    effectParams?.node?.uuid?.let { uuid ->
                        playerComponent?.let { player -> TrackUtils.findSlotByUuid(player.model, uuid) }?.let { foundSlot ->
                            playerComponent?.updateState(false)
                            playerComponent?.eventBus?.sendEvent(SelectSlotEvent(foundSlot), "select_slot_event", false)
                        }
                    }
                }
                timelinePresenter?.setBusy(true)
            }

            // Async tasks finish later; only the panel state is updated here
            if (result.extras["KEY_IS_ASYNC"] == "true") {
                ToolsLog.d(LogModule.EDITOR, "MagicPanelComponent", "apply magic: async: $result")
                previewApi?.setTrackFlags(isShowMain = true, isShowSub = false)
                timelinePresenter?.setBusy(true)
                // An async result not yet flagged as finished attaches the effect params to the
                // timeline; a finished one skips this.
                if (result.extras["KEY_IS_ASYNC_TASK_FINISH"] != "true") {
                    timelinePresenter?.attachEffect(effectParams)
                }
                progressDialog?.let { dialog ->
                    dialog.dismiss()
                    DialogMonitor.onDismiss(dialog)
                }
                notifyMagicChanged(true)
                return@with
            }
            // finishApply suspends, so it runs in the component's lifecycleScope and is cancelled
            // with that lifecycle.
            lifecycleScope.launch {
                finishApply(result)
            }
        }
    }

    override fun onError(err: MagicError) {
        with(component) {
            if (!isAlive(hostActivity)) {
                return@with
            }
            // State is restored before any reporting or toast, so the panel recovers even if later
            // steps fail.
            restoreAfterCancel()
            StaticMethodDelegate.reportApplyResult(
                publishEditModel,
                playerComponent,
                resourceItem,
                position,
                "apply_error",
            )
            val now = System.currentTimeMillis()
            // Status 1 marks failure, and the elapsed time is now minus the component's
            // applyStartTime.
            EventReporter.reportApplyEvent(
                1,
                err.errorCode,
                err.errorMessage,
                now - applyStartTime,
                resourceItem.effectId,
                resourceItem.name,
                source,
                "editor_pro",
                err.extras,
            )
            val builder = CreativeToastBuilder()
            // For QUOTA_EXCEED, a KEY_QUOTA of "3" gives the plural message with 3. A missing or
            // non-numeric value becomes 0 and falls back to the plain string.
            val message = when (err.errorCode) {
                ErrorCode.NO_FACE_ERROR.code -> component.hostActivity.getString(R.string.kqx)
                ErrorCode.NO_FULL_BODY_ERROR.code -> component.hostActivity.getString(R.string.kqy)
                ErrorCode.QUOTA_EXCEED.code -> {
                    val quota = err.extras["KEY_QUOTA"]?.toIntOrNull() ?: 0
                    if (quota > 0) {
                        ResUtils.getQuantityString(R.plurals.s2, quota, quota)
                    } else {
                        component.hostActivity.getString(R.string.fuo)
                    }
                }
                ErrorCode.NO_VALID_IMAGE.code -> hostActivity.getString(R.string.tr4)
                else -> component.hostActivity.getString(R.string.fus)
            }
            builder.message(message)
            builder.isTuxToast(true)
            ToastHelper.showToast(component.hostActivity, 5012, builder)
            component.publishEditModel?.let { editModel ->
                EventReporter.reportApplyFailure(
                    editModel,
                    playerComponent,
                    when (err.errorCode) {
                        ErrorCode.NO_FACE_ERROR.code -> "no_face"
                        ErrorCode.NO_FULL_BODY_ERROR.code -> "no_body"
                        else -> "apply_fail"
                    },
                    isNewSdkInterface = component.panelParams?.isSelected ?: false,
                    effectName = resourceItem.name,
                    effectId = resourceItem.effectId,
                    resourceId = resourceItem.resourceId,
                    slotType = SlotTypeMapper.getSlotType(resourceItem),
                    categoryId = resourceItem.category?.categoryId,
                )
            }
        }
    }

    /**
     * Works on the player's currently selected slot, not the slot passed to the constructor, and
     * returns early when either the player or that slot is missing.
     */
    private suspend fun finishApply(result: MagicResponse) = with(component) {
        val player = playerComponent ?: return@with
        val slot = player.selectedSlot ?: return@with
        timelinePresenter?.setBusy(true)

        trackedUuids += slot.uuid

        // The layer comes from position, and both the layer and the raw position are written into
        // each node's extras.
        val layer = EffectModelFactory.getLayer(position)
        val duration = slot.duration
        // Effects with neither a cache URL nor a slow-motion key frame are skipped and get no
        // extras.
        slot.LJJIIJZLJL().forEach { nleEffect ->
            if (!TimelineUtils.hasCacheUrl(nleEffect) && !MagicSlotUtils.hasSlowMotionKeyFrame(nleEffect)) {
                return@forEach
            }
            setNodeExtras(nleEffect, position = layer, resItem = resourceItem, index = position)
        }

        // Combined gameplay output goes through the render proxy when the experiment allows it
        val publishModel = component.publishEditModel
        // All four conditions must hold: template magic enabled, the experiment value true, the
        // slot not already a combined-gameplay slot, and no resource AV on it.
        val isRenderProxy =
            MagicPublishHelper.isTemplateMagicEnabled(publishModel) &&
                ExperimentManager.getInstance().getBooleanValue(
                    31744,
                    "studio_magic_i2i_combine_gameplay_straightout_use_render_proxy",
                    true,
                    false,
                ) &&
                !MagicPublishHelper.isCombinedGameplaySlot(slot) &&
                TimelineUtils.getResourceAV(slot) == null
        if (isRenderProxy) {
            component.prepareAigcInfo(slot)
            component.applyRenderProxyIfNeeded()
        }

        slot.LJJIFFI()?.LJIJJLI()?.let { node ->
            setNodeExtras(node, position = layer, resItem = resourceItem, index = position)
        }

        (slot.LJIJI().getOrNull(0))?.LIZJ()?.let { node ->
            setNodeExtras(node, position = layer, resItem = resourceItem, index = position)
        }

        // A missing resource extra is treated as an empty JSON object before the combine-gameplay
        // check.
        val extra = resourceItem.extra ?: "{}"
        slot.setExtra(
            "biz_magic_is_combine_gameplay_render_with_effect",
            MagicSlotUtils.isCombineGameplayRender(extra).toString(),
        )

        player.mainTrack?.LJJIII()
        // The timeline update uses the model and slot given to the constructor, while the steps
        // above use the selected slot.
        timelinePresenter?.updateSlot(startOffset, this@MagicApplyCallback.model, this@MagicApplyCallback.slot)

        slot?.let { nleSlot ->
            TimelineUtils.refreshSlotRange(
                player,
                nleSlot.startTime,
                nleSlot.endTime,
                1,
            )
            // Animations are adjusted against the duration read before the updates, and only when
            // that duration is non-null and the setting is on.
            if (AnimAdjustSettings.isEnabled(null) && duration != null) {
                AnimAdjustHelper.adjustAnimsForDuration(duration, nleSlot, player)
            }
        }

        // Progress is pushed to 100 only when the dialog is still showing.
        if (progressDialog?.isShowing == true) {
            progressDialog?.SetProgress(100F, false)
        }

        // Success is reported with status 0, an empty message and the result's extras.
        StaticMethodDelegate.reportApplyResult(publishEditModel, player, resourceItem, position, "apply_succeed")
        val now = System.currentTimeMillis()
        EventReporter.reportApplyEvent(
            0,
            null,
            "",
            now - applyStartTime,
            resourceItem.effectId,
            resourceItem.name,
            source,
            "editor_pro",
            result.extras,
        )

        // The toast is deferred until the panel is resumed
        if (isResumed) {
            showAppliedToast(resourceItem)
        } else {
            pendingItem = resourceItem
        }
        // pendingResume is true exactly when the toast was deferred into pendingItem.
        pendingResume = !isResumed
    }
}
