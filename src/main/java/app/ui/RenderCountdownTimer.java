/*
 * A countdown that ticks every 1000 ms and passes the listener on to CountDownTimer2.
 */
package app.ui;

public final class RenderCountdownTimer extends CountDownTimer2 {
    public RenderCountdownTimer(long millisInFuture, LottieStatusListener onFinished) {
        super(millisInFuture, 1000L, onFinished);
    }
}
