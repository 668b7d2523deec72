package app.ui;

/**
 * Dispatch policy that always returns false from onFeedShow, reports the scene as active when the
 * lazily computed feed-launch check is true, and takes its delay from a shared flag value.
 */
public final class FeedLaunchGate implements TaskDispatchPolicy {

    public final DeferredValue2 feedLaunchEnabled = LazyFactory2.createLazy(new FeedLaunchEnabledProvider());

    @Override
    public final boolean onFeedShow() {
        return false;
    }

    @Override
    public final boolean isSceneActive() {
        return ((Boolean) this.feedLaunchEnabled.getValue()).booleanValue();
    }

    @Override
    public final long getDelayTime() {
        return ((Number) DowngradeAbilityMergeFlags.delayTime.getValue()).longValue();
    }
}
