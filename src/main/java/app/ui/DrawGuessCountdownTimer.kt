/*
 * Runs a countdown with one-second ticks for one of two draw-and-guess widgets, chosen by kind.
 * Kind 0 shows a 3.5-second pre-round count on the canvas and, when it ends, asks the server to
 * start the round. Kind 1 writes the remaining time into the status view and hands completion back
 * to the status widget. The owner is cast by kind on every callback, so kind and owner type must
 * match the constructor used. Kind 0 shares the canvas's countingDown flag, timer and data channel
 * with the widget.
 */
package app.ui

import Y.ActionCallbacks
import Y.ActionConsumer
import android.os.CountDownTimer
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart
import com.bytedance.android.live.interaction.drawguess.DrawGuessSessionIdChannel
import com.bytedance.android.livesdk.interaction.drawguess.network.DrawGuessApi
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS565S0100000_3

// Kind 0 drives the canvas countdown, kind 1 the status countdown.
class DrawGuessCountdownTimer private constructor(
    @JvmField val kind: Int,
    @JvmField var owner: Any,
    millis: Long,
) : CountDownTimer(
    millis,
    1000
) {
    constructor(millis: Long, status: DrawGuessStatusWidget, kind: Int) : this(kind, status, millis)
    /**
     * With a fixed 3500 ms and 1000 ms ticks, the first tick reads 3, then 2 and 1.
     */
    constructor(canvas: DrawGuessCanvasWidget, kind: Int) : this(kind, canvas, 3500)

    public override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                val canvas = owner as DrawGuessCanvasWidget
                canvas.countingDown = true
                val seconds = millisUntilFinished / 1000
                // Integer division turns 999 ms or less into 0, so the view never shows 0 and the
                // finish path runs through the canvas timer instead.
                if (seconds <= 0) {
                    canvas.timer?.onFinish()
                } else {
                    canvas.countdownView!!.text = seconds.toString()
                }
            }
            1 -> {
                val status = owner as DrawGuessStatusWidget
                // Remaining milliseconds are truncated to whole seconds before the widget converts
                // and formats them.
                status.statusView!!.text =
                    DrawGuessStatusWidget.formatTime(status.secondsToTime((millisUntilFinished / 1000).toInt()))
            }
            else -> Unit
        }
    }

    public override fun onFinish() {
        when (kind) {
            0 -> {
                val canvas = owner as DrawGuessCanvasWidget
                // Both an early zero-second tick and the timer's own finish can land here, so this
                // flag keeps the finish work from running twice; the reset at the end clears it.
                if (canvas.countingDown) {
                    val word = canvas.currentWord
                    // Setting guideShown before sending means any later finish on this canvas
                    // skips the request unless something clears the flag.
                    if (word != null && !canvas.guideShown) {
                        canvas.guideShown = true
                        val needGuide = canvas.dataChannel.get(DrawGuessNeedGuideChannel::class.java) as Boolean? ?: false
                        canvas.dataChannel.put(DrawGuessGuideShowingChannel::class.java, false)
                        val sessionId = DrawGuessManager.getSessionId(canvas.dataChannel)
                        // With a positive session id, the request uses the id stored in the
                        // session-id channel. Otherwise it sends 0 and uses a subscriber that also
                        // receives the needGuide flag.
                        if (sessionId != null && sessionId > 0) {
                            val finishFragment = canvas.widgetCallback.getFragment()
                            val dataChannel = canvas.dataChannel
                            val callback = AwS565S0100000_3(canvas, 245)
                            // A missing channel value falls back to 0L. The last request argument
                            // is 1 only for a word whose id is 0, and 0 otherwise.
                            val roundSessionId =
                                (dataChannel?.get(DrawGuessSessionIdChannel::class.java) as Long?) ?: 0L
                            (ApiFactory.create(DrawGuessApi::class.java) as DrawGuessApi)
                                .startDrawGuess(
                                    channelId(dataChannel),
                                    roundSessionId,
                                    word.id,
                                    word.word,
                                    if (isTrue(word.id == 0L)) 1 else 0
                                )
                                .compose(ApiTransformer())
                                .compose(LifecycleBinder.bind(finishFragment))
                                .subscribe(
                                    ActionCallbacks(callback, dataChannel, word, 2),
                                    ActionConsumer(callback, 101)
                                )
                        } else {
                            val fragment = canvas.widgetCallback.getFragment()
                            val dataChannel = canvas.dataChannel
                            val onStarted = AwS530S0100000_3(canvas, 148)
                            val onFailed = AwS565S0100000_3(canvas, 246)
                            (ApiFactory.create(DrawGuessApi::class.java) as DrawGuessApi)
                                .startDrawGuess(
                                    channelId(dataChannel),
                                    0L,
                                    word.id,
                                    word.word,
                                    if (isTrue(word.id == 0L)) 1 else 0
                                )
                                .compose(ApiTransformer())
                                .compose(LifecycleBinder.bind(fragment))
                                .subscribe(
                                    DrawGuessSubscriber(onStarted, onFailed, dataChannel, needGuide, word),
                                    ActionConsumer(onFailed, 102)
                                )
                            // needGuide was already read above, so clearing the channel right
                            // after subscribing keeps it from carrying over.
                            dataChannel?.put(DrawGuessNeedGuideChannel::class.java, false)
                        }
                    }
                    // This cleanup runs whether or not a request was sent, as long as counting was
                    // in progress.
                    DrawGuessCanvasWidget.hideViews(0L, canvas.countdownView, canvas.tipView)
                    canvas.timer?.cancel()
                    canvas.countingDown = false
                    // The round-start countdown flag in the channel is reset only for non-anchor
                    // viewers.
                    if (isNotAnchor(canvas.dataChannel)) {
                        canvas.dataChannel.update(DrawGuessIsCountingDownRoundStart::class.java, false)
                    }
                }
            }
            // Completion of the status countdown is left entirely to the widget.
            1 -> (owner as DrawGuessStatusWidget).onCountdownFinished()
            else -> Unit
        }
    }
}
