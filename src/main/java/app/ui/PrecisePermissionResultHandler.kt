/*
 * Handles the outcome of the precise location permission prompt. On a grant it clears the banner
 * count, dismisses the presenter's cameo view, stops further showing and, if the container ability
 * is found for the presenter's fragment, sends it a tracker for turning on precise GPS.
 * Over-limit, uninitialized and invalid-cert results are logged as a not-shown event; other
 * results do nothing.
 */
package app.ui

import android.app.Activity
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.nearby.container.ability.IContainerAbility
import kotlin.jvm.internal.AwS233S0300000_22

class PrecisePermissionResultHandler(
    private val presenter: NearbyToolzoneGuide,
    private val activity: Activity,
    private val cert: TokenCert
) : PopupEventListener3 {

    override fun onShow(request: PermissionRequestData) {}

    override fun onPermissionResult(result: PermissionResultData) {
        StringBuilderUtils.log(
            StringBuilderUtils.newBuilder().append("promotePrecisePermission resultType:").append(result.resultType)
        )
        when (result.resultType) {
            PermissionState4.Granted -> {
                PreciseGpsBannerStrategy.instance.clearCount()
                val cameoView = presenter.cameoView
                if (cameoView != null) {
                    cameoView.dismiss()
                }
                presenter.shouldShow = false
                val ability = AbilityRegistry.getAbility(
                    AbilityScope.forFragment(presenter.fragment, null),
                    IContainerAbility::class.java,
                    null
                )
                if (ability != null) {
                    // The tracker gets precise extras before onEvent so the container receives
                    // them with the event.
                    val p = PageLoadTracker3(CacheStatus2.TURN_ON_GPS_PRECISE)
                    p.addPreciseExtras()
                    ability.onEvent(p)
                }
            }

            PermissionState4.OverLimit,
            PermissionState4.NotInitialized,
            PermissionState4.CertInvalid -> {
                NearbyLocationScene.instance.logEvent(
                    "nearby_promote_precise_not_show",
                    AwS233S0300000_22(activity, cert, result.resultType, 3)
                )
            }

            else -> {}
        }
    }
}
