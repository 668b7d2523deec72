/*
 * When the task succeeds, attaches a NoopCallback to the target manager; errors are ignored.
 */
package app.ui;

public final class ChainSubscriberCallback implements TaskCallback2 {
    public final IntelligentManager target;
    public ChainSubscriberCallback(final IntelligentManager target) {
        super();
        this.target = target;
    }
    @Override
    public final void onSuccess(final Object o) {
        this.target.attachCallback(new NoopCallback());
    }
    @Override
    public final void onError(final PitayaException ex) {
    }
}
