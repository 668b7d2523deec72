/*
 * Subscriber run on a background thread that hands the first ready PaymentPricingResultEvent to
 * its result channel and then unregisters.
 */
package app.ui;

import org.greenrobot.eventbus.ThreadMode;

public final class ResultSubscriber2 {
    public final BitmapSink<PaymentPricingResultEvent> resultChannel;

    public ResultSubscriber2(CancellableContinuation3 cancellableContinuation3) {
        this.resultChannel = cancellableContinuation3;
    }

    @EventSubscribe(threadMode = ThreadMode.BACKGROUND)
    public final void onResult(PaymentPricingResultEvent paymentPricingResultEvent) {
        // Events that are not ready are ignored and the subscriber stays registered; if the
        // channel has already completed, the event is dropped and the subscriber only unregisters.
        if (paymentPricingResultEvent.resultReady) {
            if (this.resultChannel.isCompleted()) {
                ConfigChangeRegistry.unregister(this);
            } else {
                this.resultChannel.acceptValue(paymentPricingResultEvent);
                ConfigChangeRegistry.unregister(this);
            }
        }
    }
}
