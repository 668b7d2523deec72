/*
 * Records how a Lottie envelope load ended on the widget and passes that outcome to a waiting
 * thread. When the load finishes, the result and the elapsed time go into the widget's maps, keyed
 * by the view's hash code. The result is then stored in the shared holder, and the latch is
 * counted down last.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import java.util.concurrent.CountDownLatch;

public final class EnvelopeFinishCallback implements FinishCallback6 {
    public final LottieView envelope;
    public final BooleanHolder success;
    public final CountDownLatch latch;
    public final RedEnvelopeWidget widget;
    public final long startMillis;

    public EnvelopeFinishCallback(LottieView envelope, BooleanHolder success, CountDownLatch latch, RedEnvelopeWidget widget, long startMillis) {
        this.envelope = envelope;
        this.success = success;
        this.latch = latch;
        this.widget = widget;
        this.startMillis = startMillis;
    }

    @Override
    public final void onFinish(boolean finish) {
        LottieView envelope1 = envelope;
        RedEnvelopeWidget widget1 = widget;
        long startMillis1 = startMillis;
        Boolean finish1 = finish;
        widget1.resourceLoadResults.put(envelope1.hashCode(), finish1);
        // Wall-clock milliseconds since startMillis: a start of 1000 and a finish at 1350 store
        // 350.
        widget1.resourceLoadDurations.put(envelope1.hashCode(), System.currentTimeMillis() - startMillis1);
        success.element = finish;
        // Counted down after the flag is set, so the waiter reads the final outcome.
        latch.countDown();
    }
}
