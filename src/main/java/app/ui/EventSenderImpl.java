/*
 * Adapter that sends a named event through the presenter host's event tracker, holding no state of
 * its own.
 */
package app.ui;

/** 埋点发送适配器 */
public final class EventSenderImpl implements EventReporterContract {
    public final RewardAdPresenterImpl host;

    public EventSenderImpl(final RewardAdPresenterImpl rewardAdPresenterImpl) {
        this.host = rewardAdPresenterImpl;
    }

    @Override
    public final void sendEvent(final String s) {
        host.host.getEventTracker().track(s);
    }
}
