/*
 * Attaches a foreground border to a live video view at most once per view. It does so only when
 * the host reports a local-test build and the border experiment is not disabled.
 */
package app.ui

import android.view.View
import com.bytedance.android.livesdk.livesetting.watchlive.LiveShowVideoBorderExp
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.common.utility.Logger
import com.ss.android.ugc.tiktok.lite.R

object LiveBorderInitializer {

    const val INITIAL_VALUE = 0

    // Only in local-test builds: attaches the video border once per view (guarded by the R.id.nf tag).
    @JvmStatic
    fun applyBorderIfNeeded(foregroundDrawable: Float, cornerPx: Int, view: View) {
        val hostService = ServiceLocator.getService(IHostAppContext::class.java)
        if (!hostService.isLocalTest) return
        if (LiveShowVideoBorderExp.disable()) return

        Logger.setLogLevel(3)
        if (view.getTag(R.id.nf) == true) {
            return
        }
        // The tag is set before attaching, so any later call for the same view stops at the tag
        // check above.
        view.setTag(R.id.nf, true)
        view.viewTreeObserver.TuxSpanHelper(ForegroundAttacher(foregroundDrawable, cornerPx, view))
    }
}
