/*
 * Handles a channel click in the download-and-share panel by reading the finished download result
 * from the fragment's view model and passing the click to that result's share package. The click
 * is ignored while no result exists, and performFallback runs only when performClick returns
 * false.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.internalshare.impl.fragment.DownloadAndShareFragment
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.internal.AwS104S0400000_14

internal class DownloadAndShareChannelListener(
    val fragment: DownloadAndShareFragment,
    context: Context,
    sp: SharePackage
) : BaseChannelClickHandler(context, sp) {

    override fun performChannelClick(channel: PanelItem, view: View) {
        val viewModel = fragment.getViewModel()
        val context = fragment.requireContext()
        val result = viewModel.downloadResult.value ?: return
        // The progress flag is raised before performClick, and only for a visible channel on an
        // internal package, so it is set even when the click later falls back.
        if (!channel.isHidden() && result.sharePackage.isInternal()) {
            viewModel.progressState.value = true
        }
        if (!result.sharePackage.performClick(channel, context, view, null,
                AwS104S0400000_14(context, viewModel, channel, result, 0))) {
            result.sharePackage.performFallback(channel,
                DownloadAndShareResultAction(context, viewModel, channel, result))
        }
    }
}
