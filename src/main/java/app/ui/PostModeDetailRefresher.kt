/*
 * Refreshes the post-mode full-page view model for the post_mode_detail scenario of a
 * PhotoModeDetailView; when the host has no view model yet, refresh does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.ui.feed.photos.PostModeFullPageViewModel
import kotlin.jvm.internal.AwS573S0100000_11

class PostModeDetailRefresher(host: PhotoModeDetailView) : ScenarioRefresher {
    private val host: PhotoModeDetailView = host;

    override fun refresh() {
        val model: PostModeFullPageViewModel? = this.host.getPostModeModel().viewModel
        if (model != null) {
            model.withState(AwS573S0100000_11(model, 6));
        }
    }

    override fun getScenario(): String {
        return "post_mode_detail";
    }
}
