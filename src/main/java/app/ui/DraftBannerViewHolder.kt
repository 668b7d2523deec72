/*
 * Supplies a full-width status view of a fixed height for a draft banner slot. The view shows
 * either a blank transparent state or a no-Wi-Fi message with a retry action. onCreateView builds
 * the single StatusView that createView and bindView then both reset, size and return, so
 * onCreateView must run first; before that, accessing the lateinit field throws.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS557S0100000_30

class DraftBannerViewHolder(val height: Int) : BaseStatusProvider() {
    lateinit var statusView: StatusView

    override fun onCreateView(context: Context) {
        statusView = StatusView(context).apply {
            setLayoutVariant(0)
        }
    }

    /**
     * Resets the shared view to a blank, visible, transparent placeholder. A width of -1 is
     * ViewGroup.LayoutParams.MATCH_PARENT, so the view fills its parent horizontally at the height
     * given to the constructor.
     */
    override fun createView(): View? {
        statusView.clearState()
        ViewUtils5.setViewVisibility(view = statusView, visibility = View.VISIBLE)
        statusView.setBackgroundColor(
            ColorResolver.resolve(
                context = statusView.context,
                resId = android.R.color.transparent
            )
        )
        ViewUtils5.setLayoutParams(
            view = statusView,
            layoutParams = ViewGroup.LayoutParams(
                /* width = */ -1,
                /* height = */ height
            )
        )
        return statusView
    }

    /**
     * Shows the no-Wi-Fi state, whose retry callback is built from pp, on the theme color resolved
     * from R.attr.bw. It returns the same view instance that createView returns.
     */
    override fun bindView(pp: PageRefreshable): View? {
        val statusModel = StatusModel()
        EmptyStateHelper.setupNoWifiWithRetry(
            model = statusModel,
            onRetry = AwS557S0100000_30(pp, 1513)
        )
        statusView.setStatus(statusModel)
        val threadColor = ThemeAttributeResolver.resolveThemeColor(
            attr = R.attr.bw,
            context = statusView.context
        )
        statusView.setBackgroundColor(threadColor)
        ViewUtils5.setViewVisibility(view = statusView, visibility = View.VISIBLE)
        statusView.setBackgroundColor(threadColor)
        ViewUtils5.setLayoutParams(
            view = statusView,
            layoutParams = ViewGroup.LayoutParams(
                /* width = */ -1,
                /* height = */ height
            )
        )
        return statusView
    }

    override fun release() {

    }
}
