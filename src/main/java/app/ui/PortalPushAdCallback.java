/*
 * Records how the ad-label portal animation load ended on the widget and releases one latch count.
 * The view is read from envelopeRef when the load finishes, not when the callback is built. Its
 * hash code keys the widget's result and duration maps.
 */
package app.ui;

import com.bytedance.android.livesdk.envelope.widget.RedEnvelopeWidget;

import java.util.concurrent.CountDownLatch;

public final class PortalPushAdCallback implements FinishCallback6 {
    public final ValueBox<LottieView> envelopeRef;
    public final BooleanHolder success;
    public final CountDownLatch latch;
    public final RedEnvelopeWidget widget;
    public final long startMillis;

    public PortalPushAdCallback(ValueBox<LottieView> envelopeRef, BooleanHolder success, CountDownLatch latch, RedEnvelopeWidget widget, long startMillis) {
        this.envelopeRef = envelopeRef;
        this.success = success;
        this.latch = latch;
        this.widget = widget;
        this.startMillis = startMillis;
    }

    @Override
    public final void onFinish(boolean finish) {
        // The box must hold a view by now, since its hash code is taken next.
        Object envelope = envelopeRef.element;
        RedEnvelopeWidget widget1 = widget;
        long startMillis1 = startMillis;
        Boolean finish1 = finish;
        widget1.resourceLoadResults.put(envelope.hashCode(), finish1);
        // Milliseconds since the load started: a start of 500 and a finish at 900 store 400.
        widget1.resourceLoadDurations.put(envelope.hashCode(), System.currentTimeMillis() - startMillis1);
        success.element = finish;
        // Counted down last, after success is set.
        latch.countDown();
    }
}
