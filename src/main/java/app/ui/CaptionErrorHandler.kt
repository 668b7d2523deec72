/*
 * Handles a failed caption run on the session: stops its timer, zeroes progress, logs the error,
 * then branches on the error type. Timeouts log "exceed" and set status 2, while a
 * CaptionStepException or any other error logs "error" and sets status 1. Each branch also logs a
 * failed filler-word end with the recognized language and notifies the listener, if one is set.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import java.util.concurrent.TimeoutException

class CaptionErrorHandler(
        private val presenter: AutoCutSession,
        private val error: Throwable?,
        private val isFinal: Boolean,
        private val engine: String?
) : Function0<Unit> {
    override fun invoke() {
        with(presenter) {
            timer.cancel()
            progress.value = 0
            ToolsLog.error(EditLogTag.logTag, "processErrorResult", error)
            when (error) {
                is TimeoutException -> {
                    // A null engine is logged as "asr", and the flag is true only when the
                    // language is "auto_language".
                    VideoEditPageUtils.logAutoSubtitleEnd(editModel, taskId, "exceed", if (isSingleMedia) 1 else 0, language,
                            language == "auto_language", isFinal, engine ?: "asr")
                    updateStatus(2)
                    VideoEditPageUtils.logDetectFillerWordsEnd(editModel, taskId, "fail", null, null,
                            recognizeRequest.recognizeLanguage, if (isSingleMedia) 1 else 0, language)

                    listener?.onFailure()
                }
                is CaptionStepException -> {
                    // Only step 50 with code 2172 asks the listener for a language; for example,
                    // step 50 with code 2171 still reports failure.
                    if (error.step == 50 && error.errorCode == 2172) {
                        listener?.onLanguageRequired()
                    } else {
                        listener?.onFailure()
                    }

                    VideoEditPageUtils.logAutoSubtitleEnd(editModel, taskId, "error", if (isSingleMedia) 1 else 0, language,
                            language == "auto_language", isFinal, engine ?: "asr")
                    VideoEditPageUtils.logDetectFillerWordsEnd(editModel, taskId, "fail", null, null,
                            recognizeRequest.recognizeLanguage, if (isSingleMedia) 1 else 0, language)
                    // Unlike the timeout branch, this branch tells the listener before logging and
                    // before the status update.
                    updateStatus(1)
                }
                else -> {
                    VideoEditPageUtils.logAutoSubtitleEnd(editModel, taskId, "error", if (isSingleMedia) 1 else 0, language,
                            language == "auto_language", isFinal, engine ?: "asr")
                    VideoEditPageUtils.logDetectFillerWordsEnd(editModel, taskId, "fail", null, null,
                            recognizeRequest.recognizeLanguage, if (isSingleMedia) 1 else 0, language)
                    updateStatus(1)

                    listener?.onFailure()
                }
            }
        }
    }
}
