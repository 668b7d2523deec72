/*
 * Decides whether feed launch is enabled. It returns true when downgrade bit 0 is set and the
 * strategy API reports its strategy as enabled. Otherwise it returns true only when downgrade bit
 * 1 is set and the feed launch service reports an ad in the feed.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.IFeedLaunchService;
import com.ss.android.ugc.aweme.launch.FeedLaunchServiceImpl;

import kotlin.jvm.functions.Function0;

public final class FeedLaunchEnabledProvider extends LambdaBase implements Function0<Boolean> {
    public FeedLaunchEnabledProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        boolean enabled;
        // Because of short-circuiting, the strategy API is consulted only when bit 0 is set.
        if (!(Boolean) DowngradeAbilityFeatureFlags.downgradeFlagOne.getValue()
                || !StrategyApiHolder.getStrategyApi().isStrategyEnabled()) {
            // For example, with a setting of 2, bit 0 is off and bit 1 is on, so the result rests
            // on hasAdInFeed.
            boolean flagTwo = (Boolean) DowngradeAbilityFeatureFlags.downgradeFlagTwo.getValue();
            enabled = false;
            if (flagTwo) {
                // A registered service is used first; the shared implementation below is used only
                // when no service is found.
                Object registered = ServiceRegistry2.getService(IFeedLaunchService.class, false);
                IFeedLaunchService service;
                if (registered != null) {
                    service = (IFeedLaunchService) registered;
                } else {
                    // Lazily create the fallback implementation once
                    if (ServiceRegistry2.feedLaunchServiceImpl == null) {
                        // The null check is repeated inside the lock so that a thread which waited
                        // on the lock does not replace the instance that another thread already
                        // stored.
                        synchronized (IFeedLaunchService.class) {
                            if (ServiceRegistry2.feedLaunchServiceImpl == null) {
                                ServiceRegistry2.feedLaunchServiceImpl = new FeedLaunchServiceImpl();
                            }
                        }
                    }
                    service = ServiceRegistry2.feedLaunchServiceImpl;
                }
                if (service.hasAdInFeed()) {
                    enabled = true;
                }
            }
        } else {
            enabled = true;
        }
        return enabled;
    }
}
