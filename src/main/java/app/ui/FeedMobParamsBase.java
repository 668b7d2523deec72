/*
 * An abstract base for typed params providers that adds one shared helper for choosing an event's
 * enter method. The helper prefers the provider's value, falls back to the controller context, and
 * returns null when neither is available.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.api.BaseControllerContext;
import com.ss.android.ugc.aweme.feed.controller.IFeedMobParamsProvider;

public abstract class FeedMobParamsBase<PARAMS extends EventParam3> implements MobParamsProvider<PARAMS> {

    // Prefers a non-empty enter method from the provider, else the controller context's
    public static String resolveEnterMethod(
            IFeedMobParamsProvider provider,
            BaseControllerContext controllerContext
    ) {
        if (provider != null) {
            String enterMethod = provider.getEnterMethod();
            if (enterMethod != null && enterMethod.length() > 0) {
                return provider.getEnterMethod();
            }
        }

        // An empty provider value falls through to here, so the context's value is used even if it
        // is itself empty or null.
        if (controllerContext != null) {
            return controllerContext.getEnterMethod();
        }

        return null;
    }
}
