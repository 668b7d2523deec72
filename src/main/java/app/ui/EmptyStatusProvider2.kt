/*
 * Fills one reusable StatusView4 with a titled, described error state whose 72 dp refresh icon
 * reloads the page through the given refresher. attachContext must run first, because it stores
 * the context and builds the only widget that getErrorView configures and returns. getStatusView
 * always returns null, so this provider supplies no loading view.
 */
package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

class EmptyStatusProvider2 : SparkPageBase() {
    /**
     * Built once in attachContext and reused by every getErrorView call, and null until then.
     */
    private var statusWidget: StatusView4? = null
    private var hostContext: Context? = null

    override fun attachContext(context: Context) {
        hostContext = context
        statusWidget = createStatusView(context)
    }

    override fun getStatusView(): View? {
        return null
    }

    override fun getErrorView(refresher: PageRefreshable): View? {
        val context = hostContext
        // With no attached context the model setup is skipped and whatever statusWidget already
        // holds is shown and returned.
        if (context != null) {
            val model = StatusModel()
            val title = hostContext?.resources?.getString(R.string.ae0) ?: ""
            val description = hostContext?.resources?.getString(R.string.adz) ?: ""
            // Width and height are both 72 dp converted to pixels.
            EmptyStateHelper.setupCustomState(
                model, title, description,
                DimensionUtils2.toPx(DpConverter2.toDp(72.0)),
                DimensionUtils2.toPx(DpConverter2.toDp(72.0)),
                R.raw.icon_2pt_refresh
            ) { refresher.reload() }
            model.actionHandler = ActionHandler { }
            statusWidget!!.setStatus(model)
            // The background changes only when attribute R.attr.a0p resolves, and otherwise keeps
            // its current color.
            val colorRes = ThemeAttrResolver2.resolveAttrOrNull(R.attr.a0p, context)
            if (colorRes != null) {
                val resolvedColor = colorRes
                statusWidget!!.setBackgroundColor(resolvedColor)
            }
        }
        ViewUtils5.setVisibility(statusWidget, View.VISIBLE)
        return statusWidget
    }

    private fun createStatusView(context: Context): StatusView4 {
        return StatusView4(context).apply {
            setLayoutVariant(0)
        }
    }

}
