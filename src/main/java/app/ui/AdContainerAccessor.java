package app.ui;

/**
 * Gives access to the host model, event tracker and player of a reward ad container.
 */
public interface AdContainerAccessor {
    HostModelProvider getHostModelProvider();

    EventTracker22 getEventTracker();

    /**
     * RewardAdContainerAccessor returns a new wrapper on each call.
     */
    RewardVideoPlayer getPlayer();
}
