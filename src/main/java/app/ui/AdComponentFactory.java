package app.ui;

/**
 * Creates the video info, event reporter and player contracts backed by a container accessor.
 */
public final class AdComponentFactory implements PlayerPresenter2 {
    public final AdContainerAccessor container;

    /**
     * Every getter builds a new object over the same accessor, so each reads the container's
     * current state.
     */
    public AdComponentFactory(RewardAdContainerAccessor container) {
        this.container = container;
    }

    @Override
    public final VideoInfoContract getInfoProvider() {
        return new AdVideoInfoProvider(this);
    }

    @Override
    public final EventReporterContract getEventReporter() {
        return new AdEventReporter3(this);
    }

    @Override
    public final PlayerContract getPlayerContract() {
        return new VideoPlayerAdapter(this);
    }
}
