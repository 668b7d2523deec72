/*
 * Waits out the rest of a countdown, then marks the presenter's icon READY if the host still
 * allows it, all inside one trace section.
 */
package app.ui

import kotlinx.coroutines.delay

class CustomButtonDelay(
    val presenter: EnigmaWhisperIconPresenter,
    val startTime: Long
) {

    suspend fun run() {
        TraceLogger.begin("EnigmaCommentAction@6086.createLeftCustomButton\$2")

        // The difference is treated as seconds. For example, countdownLimit 10 and startTime 4
        // give 6 s, so a 6000 ms delay; a negative difference makes delay return at once.
        val remainingInSeconds = presenter.countdownLimit - startTime
        val delayMillis = remainingInSeconds * 1000
        delay(delayMillis)

        // This is read after the wait, so a change to enabledByHost during the delay is respected.
        if (presenter.enabledByHost) {
            presenter.setState(IconState.READY)
        }
        TraceLogger.end("EnigmaCommentAction@6086.createLeftCustomButton\$2")
    }
}
