/*
 * Drives offline AIGC effects while recording. It only accepts requests whose effect
 * EffectFlags.isOfflineEffect reports as offline. bindResult stores the effect in currentEffect,
 * sets up the creative model's aigcOfflineModel, attaches observers, listeners and a record proxy,
 * and launches one generation coroutine in generationJob; clearCachedEffect undoes most of that
 * setup. Effect messages arrive through onMessageReceived, are parsed from JSON and handed to a
 * coroutine. buildOfflineModel fills the offline model from a message, currentEffect's extras and
 * the effect panel's selection state, so it needs bindResult to have run first.
 */
package app.ui

import Y.AObjectS230S0100000_21
import Y.AObjectS281S0200000_21
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import camera.ScopeHolder
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.s
import com.ss.android.ugc.aweme.creative.model.AIGCOfflineModel
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.sticker.StickerInfo
import com.ss.android.ugc.aweme.sticker.types.ar.uploadpicsticker.UploadPicStickerARPresenter
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCEffectMessage
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCGenerationComponent
import kotlinx.coroutines.Job
import org.json.JSONException
import app.effect.panel.EffectPanelView

class AigcOfflineEffectHandler(
    val shortVideoContext: ShortVideoContext?,
    component: AIGCGenerationComponent,
    val serviceHolder: EffectController4,
    val recordPanelApi: RecordPanelApi?,
    val recordPageComponents: RecordPageComponents?,
    val effectPanelView: EffectPanelView?,
    val greenScreenAigcView: GreenScreenAigcView,
    val taskProgressSource: TaskProgressSource2,
    scopeHolder: ScopeHolder?,
) : AbstractEffectInterceptor(), AigcMessageListener {

    var pendingReset = false

    var currentEffect: Effect? = null

    var generationJob: Job? = null

    /**
     * Not read or written by any method here.
     */
    var uploadPicPresenter: UploadPicStickerARPresenter? = null

    /**
     * The generation component serves as the lifecycle for every coroutine launched here and for
     * the observers registered in bindResult.
     */
    val lifecycleOwner: LifecycleOwner = component

    /**
     * The camera component is read to toggle isLoopSwitchOnByAIGC and, in onStopRecording, to
     * reach the recorder.
     */
    val cameraApiComponent: LiveCameraApi? = scopeHolder

    /**
     * bindResult registers this observer on the panel's segment names and clearCachedEffect
     * removes it.
     */
    val recordStateObserver = AObjectS230S0100000_21(this, 501)

    /**
     * bindResult adds this listener to the effect panel controller.
     */
    val aigcGeneratingFlag = AigcGeneratingFlag(this)

    val effectSelectionListener = AigcEffectSelectionListener(this)

    override fun matchesRequest(os: ComponentRequest): Boolean = EffectFlags.isOfflineEffect(os.effect)

    /**
     * Undoes most of bindResult: it clears currentEffect, disables the offline flag on the
     * creative model, detaches the segment observer and record proxy, cancels the generation job
     * and turns the AIGC loop switch off. It does not remove aigcGeneratingFlag from the panel
     * controller or the face-event observer.
     */
    override fun clearCachedEffect() {
        currentEffect = null
        val model = shortVideoContext?.creativeModel
        model?.aigcOfflineModel?.isOfflineAIGCEffectEnabled = false
        recordPanelApi?.let { panel ->
            panel.getSegmentNames().removeObserver(recordStateObserver)
            panel.setSomeProxy(null)
        }
        generationJob?.cancel(null)
        generationJob = null
        cameraApiComponent?.getCameraComponentModel()?.isLoopSwitchOnByAIGC = false
    }

    override fun bindResult(x: StickerHandleResult, os: ComponentRequest) {
        // A RECOVER request resets the panel before the new effect is recorded, so the reset works
        // from the previous state.
        if (os.applyMode == ApplyMode.RECOVER) {
            resetEffect(os)
        }
        // This must be set before the copyModel call below, because that call reads
        // EffectFlags.isFlagged(currentEffect).
        currentEffect = os.effect
        SettingsManager.LIZLLL()
        // When the setting is false, a fresh AIGCOfflineModel replaces the old one, which discards
        // fields from earlier runs. When it is true, the existing model is kept, and if none
        // exists the enable flag and copy below are skipped.
        val killswitchEnabled = SettingsManager.LIZ("aigc_reset_offline_model_killswitch", false)
        val model = shortVideoContext
        if (!killswitchEnabled && model != null) {
            model.creativeModel?.aigcOfflineModel = AIGCOfflineModel()
        }
        model?.creativeModel?.aigcOfflineModel?.isOfflineAIGCEffectEnabled = true
        // The model is replaced with a copyModel result that carries the flagged state of the new
        // effect.
        model?.creativeModel?.let { creative ->
            creative.aigcOfflineModel?.let { offlineModel ->
                creative.aigcOfflineModel = AIGCOfflineModel.copyModel(offlineModel, false, false, false, 0, 0, null,
                    EffectFlags.isFlagged(currentEffect), false, null, false, -1, 7935)
            }
        }
        cameraApiComponent?.getCameraComponentModel()?.isLoopSwitchOnByAIGC = true
        recordPanelApi?.let { panel ->
            panel.getSegmentNames().removeObserver(recordStateObserver)
            panel.getSegmentNames().observe(lifecycleOwner, Lifecycle.State.RESUMED, recordStateObserver)
            panel.setSomeProxy(RecordGuardCallback(panel, this))
        }
        recordPageComponents?.getFlashEvent()?.getValue()?.setPredicate(AigcGeneratingPredicate(this))
        // Any earlier generation coroutine is cancelled first, so at most one job launched here
        // stays referenced in generationJob.
        generationJob?.cancel(null)
        generationJob = CoroutineLauncher6.launch(lifecycleOwner.lifecycleScope, null, null, UseStickerLambda(this, os, null), 3)
        effectPanelView?.getController()?.let { controller ->
            controller.removeListener(aigcGeneratingFlag)
            controller.addListener(aigcGeneratingFlag)
        }
        recordPageComponents?.getFaceEvent()?.observe(lifecycleOwner, AObjectS230S0100000_21(this, 500))
        SettingsManager.LIZLLL()
        // The dismiss observer is attached only while this setting reads false.
        if (!SettingsManager.LIZ("aigc_clear_ar_presenter_killswitch", false)) {
            effectPanelView?.let { panelView ->
                panelView.observeDismiss()
                    .observe(panelView.getLifecycleOwner(), Lifecycle.State.CREATED, AObjectS281S0200000_21(this, panelView, 27))
            }
        }
    }

    /**
     * Returns the prop's impression position as a string. A click event supplies its position
     * unless the position is hidden, in which case the result is "". Without a click event, the
     * selected position is used one-based, but only if the selected effect is the current
     * selection. For example, selected position 0 gives "1". In every other case the result is "".
     */
    fun getImprPosition(): String {
        val panel = effectPanelView
        val getValue = panel?.getAnimator()?.getTaskQueue()?.getClickEventData()?.getValue() as ClickStickerEvent?
        if (getValue == null) {
            val animatorOrNull = effectPanelView?.getAnimator()
            val isCurrentSelect = animatorOrNull != null &&
                EffectCategoryUtils2.isCurrentSelect(animatorOrNull, effectPanelView?.getAnimator()?.getSelectedEffect())
            if (isCurrentSelect) {
                return (effectPanelView?.getAnimator()?.getSelectedPosition()?.plus(1))?.toString() ?: ""
            }
            effectPanelView?.getAnimator()?.getSelectedPosition()
            return ""
        }
        if (getValue.isPositionHidden) {
            return ""
        }
        return getValue.position.toString()
    }

    /**
     * Builds the offline model sent for generation from the message, currentEffect and panel
     * state. It returns null when the creative model has no aigcOfflineModel. Any field whose
     * source is missing or fails to parse falls back to "", 0, -1 or 60 instead of aborting the
     * build.
     */
    fun buildOfflineModel(message: AIGCEffectMessage?): AIGCOfflineModel? {
        val faceSticker = effectPanelView?.getFaceSticker()
        // Sticker info exists only when the panel has a face sticker, and its impression position
        // comes from getImprPosition.
        val stickerInfo = if (faceSticker != null) {
            StickerInfo(
                faceSticker.getPropSource(),
                faceSticker.getGradeKey(),
                faceSticker.getRecId(),
                faceSticker.isMobileEffect(),
                faceSticker.isStackableEffect(),
                faceSticker.getSource(),
                faceSticker.getFromSource(),
                faceSticker.getStickerId(),
                faceSticker.getResourceID(),
                faceSticker.getTabKey(),
                faceSticker.getMetTemplateResourceId(),
                faceSticker.getEffectLabel(),
                faceSticker.getBasicEventParam(),
                faceSticker.isAMEMobileEffect(),
                EffectExtraHelper.isStickerFlagged(faceSticker),
            ).apply {
                recommendReason = faceSticker.getRecommendReason()
                recommendRuleTags = faceSticker.getRecommendRuleTags()
                setCachedProp(faceSticker.getIsCachedData())
                imprPosition = getImprPosition()
            }
        } else {
            null
        }

        // Version "2.0" messages use typed params only when FeatureFlag12 is enabled. For example,
        // {"type":"text","value":"hi","k":1} becomes an item with value "hi", type 1 and the extra
        // {"type":"text","k":1}. A param with no readable "value" is dropped by mapNotNull. An
        // unknown or unreadable type maps to 2.
        val items: List<AIGCInputItem> = if (message?.version == "2.0" && FeatureFlag12.enabled.value) {
            message.params.orEmpty().mapNotNull { param ->
                runCatching {
                    val value = param.get("value").asString
                    // The value is sent separately, so it is left out of the serialized extra.
                    param.remove("value")
                    AIGCInputItem(
                        value,
                        runCatching {
                            when (param.get("type").asString) {
                                "image" -> 2
                                "file" -> 5
                                "video" -> 3
                                "text" -> 1
                                "audio" -> 4
                                else -> 2
                            }
                        }.getOrNull() ?: 2,
                        param.toString(),
                    )
                }.getOrNull()
            }
        } else {
            // Every other message maps resource paths to items of type 2 with no extra. Resources
            // without a path are skipped, and a null message yields an empty list.
            val paths = message?.resource?.mapNotNull { it.path }.orEmpty()
            paths.map { path ->
                AIGCInputItem(
                    path,
                    2,
                    null,
                )
            }
        }

        val model = shortVideoContext
        // The items computed above are discarded when there is no offline model to fill.
        val offlineModel = model?.creativeModel?.aigcOfflineModel ?: return null

        offlineModel.inputItems = items
        offlineModel.taskType = message?.taskType
        offlineModel.jobType = message?.jobType
        // Wait time resolution: AIGC_wait_time from the effect extra is used when it is present.
        // When the extra is null or the key is missing (-1), AIEstimatedWaitTime from the SDK
        // extra is used. If that is absent too, the value is 60. If the extra exists but parses to
        // null, the value is also 60, and so is any exception.
        offlineModel.estimatedWaitingTime = currentEffect?.let { effect ->
            try {
                val extra = effect.getExtra()
                val configTime = if (extra != null) {
                    val json = EffectExtraHelper.parseExtra(effect)
                    json?.optInt("AIGC_wait_time", -1)
                } else -1
                when {
                    configTime == null -> 60
                    configTime != -1 -> configTime
                    else -> {
                        val json = EffectExtraHelper.parseSdkExtra(effect)
                        if (json != null && json.has("AIEstimatedWaitTime")) json.optInt("AIEstimatedWaitTime") else 60
                    }
                }
            } catch (e: Exception) {
                AigcLog.logError("aigc_offline_effect_handler", "failed parseEstimatedWaitingTime: $e")
                ErrorHandler.report(e)
                60
            }
        } ?: 60
        offlineModel.workflow = currentEffect?.let { effect ->
            try {
                EffectExtraHelper.parseSdkExtra(effect)?.let { JSONObjectProtectorUtils.getString(it, "aigc_arch_workflow") }
            } catch (e: JSONException) {
                AigcLog.logError("aigc_offline_effect_handler", "failed parseWorkflow: $e")
                ErrorHandler.report(e)
                null
            }
        } ?: ""
        offlineModel.reqKey = message?.data?.reqKey ?: ""
        offlineModel.reqJson = message?.data?.reqJson ?: ""
        offlineModel.enterMethod = model?.enterMethod ?: ""
        val animator = effectPanelView?.getAnimator()
        // With an animator, the tab key is derived from the current click event. The else branch
        // runs only when the animator is null.
        offlineModel.tabKey = if (animator != null) {
            EventReporter12.getTabKey(
                animator.getTaskQueue().getClickEventData().getValue() as ClickStickerEvent?,
                model,
                animator,
            )
        } else {
            val key = effectPanelView?.getAnimator()?.let { CategoryLookup.getCategory(it).getKey() }
            if (StringParser.isNotEmpty(key)) key else ""
        }
        // This uses the mapped prop source of the sticker when there is one. Otherwise it falls
        // back to the selected category's name, and then to "".
        offlineModel.propSelectedFrom = stickerInfo?.getPropSource()?.let {
            PropSourceMapper.map(it, true)
        } ?: (effectPanelView?.getAnimator()?.let { CategoryLookup.getCategory(it).getName() }) ?: ""
        offlineModel.shootWay = model?.shootWay ?: ""
        // The value is "1" only when the context's default effect id, or "" if null, equals the
        // selected effect's id.
        offlineModel.isDefaultProp = if ((model?.getDefaultEffectId() ?: "") == effectPanelView?.getAnimator()?.getSelectedEffect()?.getEffectId()) "1" else "0"
        // The message's styleId takes priority over the current effect id.
        offlineModel.propId = message?.styleId ?: (currentEffect?.getEffectId() ?: "")
        offlineModel.propName = currentEffect?.getName() ?: ""
        offlineModel.iconUrl = currentEffect?.getIconUrl()?.urlList
            ?.takeIf { it.isNotEmpty() }
            ?.let { ListProtector.get(it, 0) } ?: ""
        offlineModel.resourceId = currentEffect?.getResourceId() ?: ""
        offlineModel.effectSource = currentEffect?.getSource().toString()
        offlineModel.isAiProp = EffectExtraHelper.getExtraBoolean(currentEffect, false, "IsAIGC").toString()
        offlineModel.aiPropType = EffectExtraHelper.getExtraString(currentEffect, "AIType") ?: ""
        offlineModel.isAsync = EffectExtraHelper.getExtraBoolean(currentEffect, false, "AICanAsync").toString()
        offlineModel.subAiPropType = EffectExtraHelper.getExtraString(currentEffect, "AIGCSubType") ?: ""
        offlineModel.aiPropModelName = EffectExtraHelper.getExtraString(currentEffect, "AIModelName") ?: ""
        offlineModel.propImprPosition = getImprPosition()
        offlineModel.shootTabName = model?.getShootTabName()
        offlineModel.stickerInfo = stickerInfo
        // template_type is read from the PostProcess object in the SDK extra. A missing object, a
        // missing key or a parse error all give 0.
        offlineModel.templateType = currentEffect?.let { effect ->
            try {
                val json = EffectExtraHelper.parseSdkExtra(effect)
                val postProcess = json?.optJSONObject("PostProcess")
                if (postProcess != null) {
                    val templateType = postProcess.optInt("template_type", -1)
                    if (templateType != -1) templateType else 0
                } else 0
            } catch (e: Exception) {
                AigcLog.logError("aigc_offline_effect_handler", "failed parseTemplateType: $e")
                ErrorHandler.report(e)
                0
            }
        } ?: 0
        offlineModel.templateResourceId = currentEffect?.let { effect ->
            try {
                val json = EffectExtraHelper.parseSdkExtra(effect)
                val postProcess = json?.optJSONObject("PostProcess")
                // An empty or missing template_id gives "".
                val id = postProcess?.optString("template_id")
                id?.takeIf { StringParser.isNotEmpty(it) } ?: ""
            } catch (e: Exception) {
                AigcLog.logError("aigc_offline_effect_handler", "failed parseTemplateResourceId: $e")
                ErrorHandler.report(e)
                ""
            }
        } ?: ""
        offlineModel.isOfflineLoading = 0
        // The value is -1 when the extra is null, the key is missing or parsing fails.
        offlineModel.prepareStageWaitingTime = currentEffect?.let { effect ->
            try {
                if (effect.getExtra() != null) {
                    val json = EffectExtraHelper.parseExtra(effect)
                    json?.optInt("aigc_prepare_phase_wait_time", -1)?.takeIf { it != -1 } ?: -1
                } else -1
            } catch (e: Exception) {
                AigcLog.logError("aigc_offline_effect_handler", "failed parseDurationConfigTime: $e")
                ErrorHandler.report(e)
                -1
            }
        } ?: -1
        // The result is produced by copyModel with the same arguments bindResult uses, again
        // passing the flagged state of currentEffect.
        val result = AIGCOfflineModel.copyModel(offlineModel, false, false, false, 0, 0, null,
            EffectFlags.isFlagged(currentEffect), false, null, false, -1, 7935)
        return result
    }

    /**
     * When the refactor setting reads false, the reset runs in ResetEffectContinuation on the
     * lifecycle scope and this method returns at once. When it reads true, the panel is reset and
     * the effect is re-dispatched synchronously.
     */
    fun resetEffect(os: ComponentRequest) {
        SettingsManager.LIZLLL()
        val useNewPath = SettingsManager.LIZ("aigc_effect_reset_refactor_killswitch", false)
        if (!useNewPath) {
            CoroutineLauncher6.launch(lifecycleOwner.lifecycleScope, null, null, ResetEffectContinuation(this, os, null), 3)
            return
        }
        effectPanelView?.let {
            EffectApplier2.resetPanel(it)
        }
        dispatchResetEffect(os.effect)
    }

    fun onStopRecording() {
        // The end request is sent only when the panel reports recording and isFrontCamera is
        // false. Flagged effects use stopType 0 and all others use 3.
        recordPanelApi?.let { panel ->
            if (panel.isRecording().getValue() as Boolean && !(panel.isFrontCamera().getValue() as Boolean)) {
                val event = RecordEndRequest("aigc_generation").also {
                    it.stopType = if (EffectFlags.isFlagged(currentEffect)) 0 else 3
                }
                panel.setCameraOrientation(event)
            } else {
                val effectAnimator = effectPanelView?.getAnimator()
                effectAnimator?.getEffectConfig()?.let { effectConfig ->
                    if (effectConfig.isRecentEnable && ApiVersionProvider.getVersion() == 2) {
                        val currentEffect = effectPanelView?.getAnimator()?.getSelectedEffect()
                        RecentEffectHelper.recordUsage(currentEffect, "record_video")
                    }
                }
            }
        }
        SettingsManager.LIZLLL()
        // When the setting reads true, music is stopped through the speed event. Otherwise the
        // recorder's LJIILIIL index is passed to LJIL, but only when the index is non-negative.
        if (SettingsManager.LIZ("aigc_generation_music_stop_fix_killswitch", false)) {
            recordPageComponents?.getRecordSpeedEvent()?.getValue()?.stopMusic(currentEffect, false)
        } else {
            cameraApiComponent?.getRecorderHolder()?.getRecorder()?.let { recorder ->
                val segmentIndex = recorder.LJIILIIL()
                if (segmentIndex >= 0) {
                    cameraApiComponent?.getRecorderHolder()?.getRecorder()?.LJIL(segmentIndex, 1)
                }
            }
        }
        AigcLog.logDebug("aigc_offline_effect_handler", "onStopRecording")
    }

    /**
     * Does nothing without a panel view. The request carries FROM_AIGC_RESET_FLOW in its bundle
     * and uses position -1 with MANUAL_SET, and it goes through the panel repository.
     */
    fun dispatchResetEffect(effect: Effect) {
        val panelView = effectPanelView ?: return
        val bundle = Bundle().apply {
            putBoolean("FROM_AIGC_RESET_FLOW", true)
        }
        val config = EffectPanelConfig2.buildRequest(effect, -1, ApplyMode.MANUAL_SET, bundle = bundle)
        panelView.getRepository().dispatch(config)
    }

    override fun onMessageReceived(what: Int, arg1: Int, arg2: Int, payload: String) {
        // Only this message code with both args zero is handled. All other messages are ignored.
        if (what == 12288 && arg1 == 0 && arg2 == 0) {
            var message: AIGCEffectMessage? = null
            try {
                message = GsonHelper2.fromJson(payload, AIGCEffectMessage::class.java)
            } catch (e: s) {
                AigcLog.logError("aigc_offline_effect_handler", "failed parseAIGCEffectMessage: $e")
            }
            // The message is handled on the IO dispatcher, within the lifecycle scope of the
            // generation component.
            CoroutineLauncher6.launch(lifecycleOwner.lifecycleScope, IoDispatcher.instance, null, OnMessageReceivedLambda(this, message, null), 2)
        }
    }
}
