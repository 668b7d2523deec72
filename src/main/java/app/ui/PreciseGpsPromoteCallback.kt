/*
 * Handles the result of a precise-GPS permission popup launched from a float notice. A grant
 * resets the GPS frequency store. NotInitialized, CertInvalid and OverLimit log a not-shown event
 * carrying the activity, cert and result type. The notice is held weakly, and once it has been
 * collected, results are ignored.
 */
package app.ui

import android.app.Activity
import com.bytedance.bpea.cert.token.TokenCert
import java.lang.ref.WeakReference

class PreciseGpsPromoteCallback(
    private val noticeRef: WeakReference<FloatNotice>,
    activity: HostActivity,
    private val tokenCert: TokenCert
) : PermissionPopupListener {
    private val activity: Activity = activity

    override fun onShow(request: PermissionRequestData) {
    }

    override fun onResult(result: PermissionResultData) {
        if (noticeRef.get() == null) return
        StringBuilder().append("promotePreciseGPSPermissionFromFloatNotice resultType:")
            .append(result.resultType).toString()
        when (result.resultType) {
            PermissionResultType.Granted -> {
                GpsFrequencyStore.instance.reset()
            }

            // Every other result type, like onShow, does nothing.
            PermissionResultType.NotInitialized, PermissionResultType.CertInvalid, PermissionResultType.OverLimit -> {
                val resultType = result.resultType
                PoiDetailLocationScene.logEvent("poi_detail_promote_precise_not_show") {
                    bundleArgsOf(
                        activity,
                        tokenCert,
                        resultType,
                    )
                }
            }

            else -> {}
        }
    }
}
