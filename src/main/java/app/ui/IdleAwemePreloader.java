/*
 * Preloads cached posts for a profile page the first time an idle state arrives. Later idle
 * signals are ignored because of the page's awemeListLayoutPreloaded flag.
 */
package app.ui;

import com.ss.android.ugc.profile.business.common.ProfilePageFragment;

public final class IdleAwemePreloader implements StateListenerAlt {
    public final ProfilePageFragment fragment;

    public IdleAwemePreloader(ProfilePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChange(Object previous, Object current) {
        ProfilePageFragment page = this.fragment;
        IdleState7 state = (IdleState7) current;
        if (state.idle && !page.awemeListLayoutPreloaded) {
            int regionValue = OptimizerHelper.blackDenseRegionValue;
            Logger3.info("ProfilePageFragment", "preloadAwemeListLayoutListener isIdle");
            // The flag is set before the cache is read, so this path never runs again for the
            // page, even when the cached count is 0.
            page.awemeListLayoutPreloaded = true;
            int cachedCount = PreComputeCache.cache().getInt("cache_post_aweme_count", 0);
            if (cachedCount > 0) {
                boolean preloaded = ProfilePreloadUtils.myPagePreloaded;
                // Half the cached count is preloaded, rounded down, so 9 preloads 4.
                ProfilePreloadUtils.preloadCachedAwemes(page.getContext(), cachedCount / 2, true);
                return;
            }
            Logger3.info("ProfilePageFragment", "preloadAwemeListLayoutListener local cache aweme count is 0");
        }
    }
}
