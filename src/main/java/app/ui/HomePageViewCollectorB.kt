/*
 * Collects the first panel's state flow into a MixStudioStateCollector built from the assem, the
 * second panel, the pending avatar panel and the constant 0.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import Y.MixStudioStateCollector

internal class HomePageViewCollectorB(
    private val panel: ElementPanel<List<SocialAvatarData>>,
    private val assem: MixStudioHomePageAssem,
    private val secondPanel: ElementPanel<List<SocialAvatarData>>,
    private val pendingAvatarPanel: ElementPanel<out List<SocialAvatarData>>
) {
    suspend fun collectState() {
        // Suspends until the state flow stops emitting.
        panel.state.collect(
            MixStudioStateCollector(
                assem,
                secondPanel,
                pendingAvatarPanel,
                0
            )
        )
    }
}
