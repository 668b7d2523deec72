/*
 * FeedService that accepts every Aweme: both checks return true for any input, including null, and
 * callers share the single INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.common.FeedService;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FeedServiceAllowAll implements FeedService {
    public static final FeedServiceAllowAll INSTANCE = new FeedServiceAllowAll();

    @Override
    public final boolean isAwemeEligible(Aweme aweme) {
        return true;
    }

    @Override
    public final boolean isAwemeAllowed(Aweme aweme) {
        return true;
    }
}
