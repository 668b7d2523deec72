/*
 * Message hub that does nothing. getFlow returns a flow over a channel this class does not keep,
 * so nothing here can send into it. start and startListening are empty.
 */
package app.ui;

public final class NoOpMessageHub implements LinkLifecycle {

    public final Flow3 eventFlow;

    public NoOpMessageHub() {
        this.eventFlow = FlowUtils.receiveAsFlow(ChannelFactory2.create(0, 0, null, 7));
    }

    @Override
    public final Flow3 getFlow() {
        return this.eventFlow;
    }

    @Override
    public final void startListening() {
    }

    @Override
    public final void start() {
    }
}
