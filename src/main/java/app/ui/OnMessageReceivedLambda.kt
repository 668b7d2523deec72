/*
 * Handles one AIGC effect message in a coroutine, and only while the handler has a current effect.
 * A TRIGGER message stores in the offline model which interaction started the task. It may then
 * turn off the countdown, log an interaction event, mark generation as running and hide the
 * recording UI. A SUCCESS message with status "success" either waits for an auto-record to stop
 * through StartRecordingCallback, or resets task state and hands the result to the green screen
 * view at once.
 */
package app.ui

import Y.StartRecordingCallback
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCEffectMessage
import com.ss.android.ugc.gamora.recorder.sticker.aigc.TaskStage
import com.ss.android.ugc.gamora.recorder.sticker.aigc.TaskTrigger
import kotlinx.coroutines.CoroutineScope
import p2l.InteractionMode

/**
 * Acts as a suspend lambda with a CoroutineScope receiver, so it can be passed where a coroutine
 * block is expected; the scope argument is never read.
 */
class OnMessageReceivedLambda(
    private val handler: AigcOfflineEffectHandler,
    private val message: AIGCEffectMessage,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIGCOfflineEffectHandler@7df1.onMessageReceived\$1")
        // Messages that arrive with no current effect are dropped, but the trace opened above is
        // still closed at the end.
        if (handler.currentEffect != null) {
            when (message.stage) {
                TaskStage.TRIGGER -> {
                    when (message.trigger) {
                        TaskTrigger.TAP -> {
                            handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType = InteractionType.TAP_TO_START.getType()
                        }
                        TaskTrigger.UPLOAD_IMAGE -> {
                            // pendingReset turns one UPLOAD_IMAGE trigger into a record-button
                            // interaction and is then cleared, so the next upload is reported as
                            // an upload.
                            if (handler.pendingReset) {
                                handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType = InteractionType.CLICK_RECORD_BUTTON.getType()
                                handler.pendingReset = false
                            } else {
                                handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType = InteractionType.UPLOAD_IMAGE.getType()
                            }
                        }
                        TaskTrigger.RECORD -> {
                            handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType = InteractionType.CLICK_RECORD_BUTTON.getType()
                        }
                        else -> {}
                    }

                    // The value is read back from the model, so a trigger that matched no branch
                    // is judged by whatever type was stored before; if any link in the chain is
                    // null, this is null and the countdown is left as is.
                    val interactionType = handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.aigcInteractionType
                    // For example, an UPLOAD_IMAGE trigger with pendingReset false disables the
                    // countdown, while the same trigger with pendingReset true is stored as
                    // CLICK_RECORD_BUTTON and leaves the countdown alone.
                    if (interactionType == InteractionType.UPLOAD_IMAGE.getType() || (interactionType == InteractionType.TAP_TO_START.getType() && !EffectFlags.isAutoRecordEffect(handler.currentEffect))) {
                        handler.taskProgressSource?.setCallback(CountdownConfig(CountdownMode.NONE))
                    }

                    // The model built here is reused for the event and for the prompt below.
                    val offlineModel = handler.buildOfflineModel(message)
                    AigcEventReporter3.logEvent("ai_effect_interaction", offlineModel, "video_shoot_page", mapOf("upload_image_cnt" to "1"))

                    handler.shortVideoContext?.creativeModel?.aigcOfflineModel?.isOfflineAIGCEffectGenerating = true

                    // Each UI piece is taken from a live value with a nullable cast, so a null
                    // value skips only that piece.
                    handler.recordPageComponents?.run {
                        val shortVideoComp = recordAdapterApi.value as ShortVideoComponent?
                        shortVideoComp?.setBarVisible(false)

                        val effectPanel = handler.effectPanelView
                        effectPanel?.controller?.hidden = true

                        val mediaMusicApi = stickerEvent.value as BottomTabApi?
                        mediaMusicApi?.showBottomTab(false)

                        val recordEditLiveData = flashEvent.value as RecordEditView?
                        recordEditLiveData?.isCountdownVisible = false
                    }

                    AigcLogger.log("aigc_offline_effect_handler", "onHideUI")
                    // The prompt is shown for record and tap triggers, not for image uploads.
                    if (message.trigger == TaskTrigger.RECORD || message.trigger == TaskTrigger.TAP) {
                        handler.greenScreenView.showOfflinePrompt(offlineModel)
                    }

                    // A tap on an auto-record effect switches recording back to the normal
                    // interaction mode.
                    if (message.trigger == TaskTrigger.TAP && EffectFlags.isAutoRecordEffect(handler.currentEffect)) {
                        handler.recordPanelApi?.setRecordConfig(
                            RecordConfig(interactionMode = InteractionMode.NORMAL)
                        )
                    }
                }
                // Any other status at the SUCCESS stage is ignored.
                TaskStage.SUCCESS -> if (message.status == "success") {
                    AigcLogger.log("aigc_offline_effect_handler", "onMessageReceived TASK_SUCCESS")
                    val recordPanelApi = handler.recordPanelApi
                    // isRecording() or its value may be null; only an explicit true counts as
                    // recording.
                    if (EffectFlags.isAutoRecordEffect(handler.currentEffect) && recordPanelApi != null &&
                        recordPanelApi.isRecording()?.value == true) {
                        // While recording, the rest of the success handling goes to
                        // StartRecordingCallback, registered on the record-stop event and bound to
                        // handler.lifecycleOwner at STARTED; task state is still reset right away.
                        recordPanelApi.recordStopEvent.observe(
                            handler.lifecycleOwner,
                            Lifecycle.State.STARTED,
                            StartRecordingCallback(handler, message),
                        )
                        handler.resetTaskState()
                    } else {
                        // State is reset before the result is handed on, as in the deferred
                        // branch.
                        handler.resetTaskState()
                        handler.greenScreenView.onOfflineTaskSuccess(
                            handler.buildOfflineModel(message),
                            handler.shortVideoContext?.creativeInfo ?: CreativeInfo(CreationIds.generate(), 0, null),
                            EffectFlags.resultType(handler.currentEffect),
                        )
                    }
                }
                else -> {}
            }
        }
        // Reached on every normal return, including when the message is ignored.
        TraceLogger.end("AIGCOfflineEffectHandler@7df1.onMessageReceived\$1")
    }
}
