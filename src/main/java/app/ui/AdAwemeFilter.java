/*
 * A one-argument predicate over Aweme items. It returns true only for ads that the ad service says
 * to filter. It returns false for items that are not ads and for any check that throws.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.jvm.functions.Function1;

public final class AdAwemeFilter extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Aweme aweme = (Aweme) o;
        boolean matches = false;
        // Items that are not ads skip the service call and return false.
        if (aweme.isAd()) {
            AdFilterHelper.INSTANCE.getClass();
            boolean filtered;
            try {
                filtered = AdServiceProvider.service.shouldFilter(aweme);
            } catch (Throwable e) {
                // A failing check counts as "not filtered".
                Result2.constructor_impl(new ResultFailure(e));
                filtered = false;
            }
            if (filtered) {
                matches = true;
            }
        }
        return matches;
    }

    public AdAwemeFilter() {
        super(1);
    }
}
