/*
 * Hands out a new adapter on every getter call, each wrapping this presenter to reach its host;
 * the adapters hold no state, so two calls give distinct but equivalent objects.
 */
package app.ui;

public final class RewardAdPresenterImpl implements PlayerPresenter2 {
    /**
     * Declared as RewardAdHost but always set from a RewardAdHostImpl.
     */
    public final RewardAdHost host;

    public RewardAdPresenterImpl(final RewardAdHostImpl host) {
        this.host = host;
    }

    @Override
    public final VideoInfoContract getInfoProvider() {
        return new InfoProviderImpl(this);
    }

    @Override
    public final EventReporterContract getEventReporter() {
        return new EventSenderImpl(this);
    }

    @Override
    public final PlayerContract getPlayerController() {
        return new PlayerControlImpl(this);
    }
}
