/*
 * A popup navigation callback that never touches page records. When navigation completes, it
 * clears the pending deeplink flag and schema, reports the popup as destroyed and calls the host
 * fragment's onResume. When navigation fails, it reports the failure and passes the schema to
 * onLandingFailed if the pluggable service lookup returns a landing perf tracker. Attach, detach
 * and restore do nothing.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 未开启 fixBtm 或没有待绑定的页面记录时使用的弹窗回调，不处理页面记录
 */
class FallbackPopupCallback(
    private val listener: OverlayTrackListener?,
    private val schema: String,
    private val fragment: Fragment
) : MixNavigationCallback {

    override fun onNavigate(key: String, source: String?) {
        DeeplinkHandler.setPendingFlag(false)
        DeeplinkHandler.setPendingSchema(null)
        listener?.reportPopupDestroy(key, source, false)
        fragment.onResume()
    }

    override fun onAttachFragment(fragment: Fragment) {
    }

    override fun onNavigateFail(key: String, source: String?) {
        listener?.reportPopupFail(key, source, false)
        (pluggableSpi(IMallLandingPerfTracker::class.java) as IMallLandingPerfTracker?)?.let { it.onLandingFailed(null, schema) }
    }

    override fun onRestoreRecord() {
    }

    override fun onDetachFragment(fragment: Fragment) {
    }
}
