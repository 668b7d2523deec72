/*
 * On show, runs the banner's onShown callback, then onAction; hiding does nothing.
 */
package app.ui

class BannerActionHandler2(val banner: CommentBanner, val onAction: (() -> Unit)?) : EventTracker5 {

    override fun onShown() {
        banner.params.onShown?.invoke()
        onAction?.invoke()
    }

    override fun onHidden() = Unit
}
