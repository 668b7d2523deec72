/*
 * Feeds one panel's state flow into a MixStudioStateCollector, which also receives that same panel
 * as an argument.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.homepage.MixStudioHomePageAssem
import Y.MixStudioStateCollector

internal class HomePageViewCollectorC(
    private val panel: ElementPanel<out List<SocialAvatarData>>,
    private val assem: MixStudioHomePageAssem,
    private val pendingAvatarPanel: SelectedElementData
) {
    suspend fun collectState() {
        panel.state.collect(
            MixStudioStateCollector(
                assem,
                pendingAvatarPanel,
                panel,
                1
            )
        )
    }
}
