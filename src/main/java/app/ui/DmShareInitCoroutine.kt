package app.ui

import com.ss.android.ugc.aweme.share.SystemShareActivity
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

/**
 * Coroutine body used by initDmShare.
 */
internal class DmShareInitCoroutine(
    private val activity: SystemShareActivity
) {

    suspend operator fun invoke() {
        // Missing settings show a failure tip and report popup type 5; the scope fetch below is
        // skipped.
        if (activity.dspSettings == null) {
            SystemShareActivity.showTip(activity, activity.getString(R.string.hgd), false)
            val applicationName = activity.dspSettings?.applicationName?.lowercase(Locale.ROOT)
            val entityUri = activity.dspSettings?.entityUri
            ShareEventLogger.reportPopup(5, "fail_popup", applicationName, entityUri)
            return
        }
        val response = activity.fetchScopeResponse()
        // A null scope response shows the failure tip instead of continuing.
        if (response != null) {
            val data = response.data
            activity.continueDmShare()
        } else {
            SystemShareActivity.showTip(activity, activity.getString(R.string.hgd), false)
        }
    }
}
