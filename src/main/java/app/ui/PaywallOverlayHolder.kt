/*
 * Holds the two layouts a paywall overlay switches between, plus the binder, overlay view and
 * attach flag that PaywallOverlayBinder reads and writes. ensureFullFetchOverlay puts a
 * ComposeView that fills the primary layout and renders the fetcher. It rebuilds that view only
 * when the fetcher's current state no longer matches the stored overlay's state.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView

internal class PaywallOverlayHolder(
    val primaryLayout: FrameLayout?,
    val hostView: FrameLayout?,
    val callbacks: PaywallCallbacks
) {

    var fullFetchOverlay: PaywallComposeHolder? = null

    var binder: PaywallBinder<Any>? = null

    var overlayView: FeedPanelListener<Any>? = null

    var overlayAttached: Boolean = false

    fun ensureFullFetchOverlay(fetcher: FullAwemeFetcher): PaywallComposeHolder {
        // On the first call there is no overlay, so a rebuild happens unless the fetcher's state
        // is null.
        if (fullFetchOverlay?.overlayState != fetcher.currentState()) {
            // Old views are cleared only when an overlay already existed.
            if (fullFetchOverlay != null) {
                primaryLayout?.removeAllViews()
            }
            primaryLayout?.context?.also {
                val view = ComposeView(it)
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view.setViewContent {
                    fetcher.Compose()
                }
                fullFetchOverlay = PaywallComposeHolder(fetcher, view)
            }

            fullFetchOverlay?.composeView?.also { view ->
                primaryLayout?.addView(view)
            }
        }
        // Throws IllegalStateException when the primary layout or its context was missing and no
        // overlay had ever been built.
        return checkNotNull(fullFetchOverlay) { "fullFetchOverlayView is null after initialization" }
    }
}
