/*
 * Singleton proxy that chooses a feed recommend fragment provider once and forwards getFragment to
 * it: a ServiceLoader-registered one if present, else a default created under a lock and cached in
 * a ServiceLoader static field.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragmentProvider;
import com.ss.android.ugc.aweme.feed.ui.IFeedRecommendFragmentProvider;

/**
 * Delegates to the registered provider, or to a lazily created default one.
 */
public final class FeedRecommendFragmentProviderProxy implements IFeedRecommendFragmentProvider {
    public static final FeedRecommendFragmentProviderProxy INSTANCE =
        new FeedRecommendFragmentProviderProxy();

    public final IFeedRecommendFragmentProvider provider;

    public FeedRecommendFragmentProviderProxy() {
        Object svc = ServiceLoader.getService(IFeedRecommendFragmentProvider.class, false);
        IFeedRecommendFragmentProvider resolved;
        if (svc != null) {
            resolved = (IFeedRecommendFragmentProvider) svc;
        } else {
            // The first check skips the lock once the default exists; the recheck inside the lock
            // stops two threads that both saw null from each creating one.
            if (ServiceLoader.feedRecommendFragmentProvider == null) {
                synchronized (IFeedRecommendFragmentProvider.class) {
                    if (ServiceLoader.feedRecommendFragmentProvider == null) {
                        ServiceLoader.feedRecommendFragmentProvider = new FeedRecommendFragmentProvider();
                    }
                }
            }
            resolved = ServiceLoader.feedRecommendFragmentProvider;
        }
        // Resolved once at construction; the field is final, so later registrations are not picked
        // up by this instance.
        this.provider = resolved;
    }

    @Override
    public Fragment getFragment() {
        return provider.getFragment();
    }
}
