/*
 * Collects the first panel's state flow with a StateCollector that acts through the given assem,
 * the second panel and the page key.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem

internal class HomePageViewCollectorA(
    private val panel: ElementPanel<List<SocialAvatarData>>,
    private val assem: MixStudioHomePageAssem,
    private val secondPanel: ElementPanel<List<SocialAvatarData>>,
    private val pageKey: String
) {
    suspend fun collectState() {
        // Suspends until the state flow stops emitting.
        panel.state.collect(
            StateCollector(
                assem = assem,
                panel = secondPanel,
                pageKey = pageKey
            )
        )
    }
}
