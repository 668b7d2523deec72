/*
 * When run, hands a SeiTimeoutAction for the subscriber to the main thread instead of acting on
 * the calling thread.
 */
package app.ui;

public final class LinkMicTaskRunner implements Task5 {
    public final CoAudienceSeiSubscriber subscriber;

    @Override
    public final void run() {
        CoAudienceSeiSubscriber subscriber = this.subscriber;
        LiveUtilsKt.runOnMainThread(new SeiTimeoutAction(subscriber));
    }

    public LinkMicTaskRunner(CoAudienceSeiSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
