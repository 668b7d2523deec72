/*
 * Collects loudness-balance tasks for a draft session and applies them to an edit model.
 * runIfBalanceNeeded runs the collecting action only when a canvas loudness check gives a result
 * or a duet qualifies for normalization. The collected balance types are then recorded on the
 * model before the collector applies its tasks with the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.audio.LoudnessDetectResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class LoudnessBalancer {

    companion object {
        val detectResults: MutableMap<String, LoudnessDetectResult> =
            mutableMapOf()

        fun applyLoudnessBalance(
            d: DraftSession?,
            model: VideoPublishEditModel,
            indexes: IntArray,
            callback: LoudnessCallback,
        ) {
            // A null session ends the call before anything is collected or applied, so the
            // callback is never reached from here.
            val session = d ?: return
            val collector = LoudnessTaskCollector()
            runIfBalanceNeeded(
                model, indexes,
                CoverLambdaD(collector, session, model, 25),
            )
            // Each collected balance type is added only if absent, so repeated calls leave no
            // duplicate entries.
            for (task in collector.items()) {
                if (!model.creativeModel.loudnessBalanceModel.balanceTypes.contains(task.balanceType)) {
                    model.creativeModel.loudnessBalanceModel.balanceTypes.add(task.balanceType)
                }
            }
            CanvasChecker.detectCanvasLoudness(model.canvasVideoData)
            collector.applyTo(model, session, callback)
        }

        fun runIfBalanceNeeded(
            model: VideoPublishEditModel,
            indexes: IntArray,
            action: () -> Unit,
        ) {
            val canvasCheck = CanvasChecker.detectCanvasLoudness(model.canvasVideoData)
            val hasLoudnessData = model.creativeModel.loudnessBalanceModel.loudnessMap[model.wavFile] != null

            // Example: with no canvas result, balancing also needs normalization enabled, a duet,
            // no mute, and a loudness entry stored under the model's wav file.
            val shouldBalance = canvasCheck != null || (
                    LoudnessConfig.get().enableLoudnessNorm &&
                    model.isDuet &&
                    !model.isMuted &&
                    hasLoudnessData
            )
            if (findIndex(0, indexes) >= 0 && shouldBalance) {
                action.invoke()
            }
        }
    }
}
