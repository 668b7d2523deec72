package Y

import X.AigcStickerRecordComponent
import X.AudioCopyrightDelayCheck
import X.AudioCopyrightDetectDowngrade
import X.AudioCopyrightDetectExperiment
import X.CoroutineDispatchers
import X.CoroutineLauncher6
import X.CoroutineScope2
import X.EditAudioCopyrightDetectComponent
import X.EditorProResPreloader
import X.EffectExportTask
import X.EffectMessageHandler2
import X.EmptyCoroutineScope
import X.EmptyList2
import X.IoDispatcher
import X.ListUtils17
import X.SkipAigcLoadContinuation
import X.ToolsLog
import X.ValueObserver
import X.VideoMixEditingMaterialScene
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.gamora.recorder.sticker.StickerRecorder

/**
 * Observer whose reaction to a new value is chosen by [switchIndex].
 */
open class ObserverSwitch6(
    @JvmField var target: Any?,
    @JvmField val switchIndex: Int,
) : ValueObserver {
    /**
     * Only cases 0, 1 and 3 read value. The others treat the call as a signal and read their state
     * from target.
     */
    override fun onChanged(value: Any?) {
        when (`switchIndex`) {
            // Cases 0 and 1 both pass value unchanged to the same updateValue call, so these two
            // indices behave the same.
            0 -> {
                (`target` as CoroutineScope2).updateValue(`value`)
            }
            1 -> {
                (target as CoroutineScope2).updateValue(value)
            }
            2 -> {
                val `component` = `target` as EditAudioCopyrightDetectComponent
                // Detection goes on only when shouldShowDetect and the experiment both hold. With
                // downgrade off, results refresh at once. With downgrade on, the check is deferred
                // to a coroutine on the main dispatcher in the component's lifecycle scope.
                if (`component`.shouldShowDetect()) {
                    if (AudioCopyrightDetectExperiment.isEnabled()) {
                        if (!AudioCopyrightDetectDowngrade.isEnabled()) {
                            `component`.refreshDetectResults()
                            return
                        }
                        CoroutineLauncher6.launch(
                            `component`.lifecycleScope,
                            CoroutineDispatchers.mainDispatcher,
                            null,
                            AudioCopyrightDelayCheck(`component`, null),
                            2,
                        )
                    }
                }
            }
            3 -> {
                // A null value also passes this test, so only an explicit false skips the preload.
                if (value != false) {
                    val `preGrabData` = `target` as EditorProResPreloader
                    // preloadResult acts as a guard, so once it is set, later notifications never
                    // start a second preload.
                    if (`preGrabData`.preloadResult == null) {
                        `preGrabData`.preloadResult = `preGrabData`.startPreload()
                    }
                }
            }
            4 -> {
                val dispatchers = `target` as AigcStickerRecordComponent
                // Nothing here checks value, so every notification launches a new
                // SkipAigcLoadContinuation.
                CoroutineLauncher6.launch(
                    dispatchers.lifecycleScope,
                    CoroutineDispatchers.mainDispatcher,
                    null,
                    SkipAigcLoadContinuation(dispatchers, null),
                    2,
                )
            }
            5 -> {
                (`target` as StickerRecorder).getEffectExporter().reuseExport(null)
            }
            6 -> {
                val `exporter` = (`target` as StickerRecorder).getEffectExporter()
                ToolsLog.info("MET-JEFF", "onRecordStart")
                val `mobileEffect` = `exporter`.currentEffect
                val `effect` = `exporter`.uploadableEffect
                val `state` = `exporter`.exportSession
                // The current effect, the uploadable effect and the export session must all be
                // non-null, or the recording-start signal is ignored.
                if (`mobileEffect` != null && `state` != null && `effect` != null) {
                    val `status` = `exporter`.exportStatuses[`effect`.effectId]
                    // A status in state 0 is updated in place with false as the fourth argument. A
                    // missing status or any other state instead launches a new EffectExportTask on
                    // the IO dispatcher in an empty scope, and its job is kept in pendingJobs.
                    if (`status` != null && `status`.state == 0) {
                        `exporter`.updateExport(
                            `mobileEffect`,
                            `effect`,
                            `state`,
                            false,
                            false,
                            null,
                        )
                        return
                    }
                    `exporter`.pendingJobs.add(
                        CoroutineLauncher6.launch(
                            EmptyCoroutineScope.instance,
                            IoDispatcher.dispatcher,
                            null,
                            EffectExportTask(
                                `exporter`,
                                `effect`,
                                `state`,
                                `mobileEffect`,
                                null,
                            ),
                            2,
                        ),
                    )
                }
            }
            7 -> {
                val `exporter` = (`target` as StickerRecorder).getEffectExporter()
                ToolsLog.info("MET-JEFF", "onRecordStop")
                val `mobileEffect` = `exporter`.currentEffect
                val `effect` = `exporter`.uploadableEffect
                val `state` = `exporter`.exportSession
                if (`mobileEffect` != null && `state` != null && `effect` != null) {
                    val `status` = `exporter`.exportStatuses[`effect`.effectId]
                    // This mirrors case 6 for recording stop: only a status in state 1 is updated,
                    // here with true as the fourth argument, and no job is ever launched.
                    if (`status` != null && `status`.state == 1) {
                        `exporter`.updateExport(
                            `mobileEffect`,
                            `effect`,
                            `state`,
                            true,
                            false,
                            null,
                        )
                    }
                }
            }
            8 -> {
                (`target` as StickerRecorder).getEffectExporter().videoContext.creativeModel.mobileEffectsModel2.exportedEffects.clear()
            }
            9 -> {
                val `effectMessage` = `target` as EffectMessageHandler2
                // The message list is read and written back through the same model, so only the
                // result of dropLast with count 1 remains stored.
                `effectMessage`.videoContext.creativeModel.recordEffectModel.effectMessageModel.setEffectMessages(
                    ListUtils17.dropLast(
                        1,
                        `effectMessage`.videoContext.creativeModel.recordEffectModel.effectMessageModel.getEffectMessages(),
                    ),
                )
            }
            10 -> {
                (`target` as EffectMessageHandler2).videoContext.creativeModel.recordEffectModel.effectMessageModel.setEffectMessages(EmptyList2)
            }
            11 -> {
                val `effectMessage` = `target` as EffectMessageHandler2
                val `timeSpeedMessage` = `effectMessage`.pendingEffectMessage
                // Recorded messages are cleared before the pending message is handled, whether or
                // not a pending message exists.
                `effectMessage`.recordedMessages.clear()
                if (`timeSpeedMessage` != null) {
                    val `timeSpeedData` = `effectMessage`.videoContext.cameraComponentModel.getTimeSpeedModels()
                    if (`timeSpeedData`.isNotEmpty()) {
                        // The pending message is attached only to the last time speed entry. If
                        // the list is empty or that entry is null, it is discarded when
                        // pendingEffectMessage is reset below.
                        val `lastData` = `timeSpeedData`[`timeSpeedData`.size - 1]
                        if (`lastData` != null) {
                            `lastData`.effectMessage = `timeSpeedMessage`
                        }
                    }
                }
                `effectMessage`.pendingEffectMessage = null
            }
            12 -> {
                // The flag is reset only when the loading state is exactly false. A missing view
                // model or a null value leaves isLoadingMore unchanged.
                if ((`target` as VideoMixEditingMaterialScene).getMaterialViewModel()?.getLoadingState()?.currentValue() == false) {
                    (`target` as VideoMixEditingMaterialScene).isLoadingMore = false
                }
            }
            13 -> {
                // Same rule as case 12, but driven by hasMore, so running out of items also ends
                // the loading-more state.
                if ((`target` as VideoMixEditingMaterialScene).getMaterialViewModel()?.getHasMore()?.currentValue() == false) {
                    (`target` as VideoMixEditingMaterialScene).isLoadingMore = false
                }
            }
        }
    }
}
