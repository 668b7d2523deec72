/*
 * Starts effect preloading for the profile scene while the profile pager is building its
 * fragments, inside a named trace section. Nothing is preloaded unless the feature gate is on and
 * a fragment is found for the pager.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.profile.platform.business.tabs.container.other.UserAwemePagerAssemV2

class ProfileEffectPreloadContinuation(private val pagerAssem: UserAwemePagerAssemV2) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        TraceSection.begin("UserAwemePagerAssemV2@ac6e.createFragments$3")

        // The gate is checked first, so the fragment lookup is skipped when the feature is off.
        if (EffectFeatureGate.isEnabled() &&
            FragmentUtils.getFragment(pagerAssem) != null
        ) {
            val service = pluggableSpi(IEffectCreatorService::class.java)
            // A missing service skips both calls, but the trace still ends below. preloadService()
            // is called separately for each step.
            if (service != null) {
                service.preloadService()?.prefetch()
                service.preloadService()?.getPresenter()?.preloadForScene(PreloadScene5.TT_MAIN_PROFILE)
            }
        }

        TraceSection.end("UserAwemePagerAssemV2@ac6e.createFragments$3")
    }
}
