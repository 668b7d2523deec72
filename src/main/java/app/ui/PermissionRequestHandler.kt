/*
 * Chooses how to show a location permission prompt for a session. With an allow callback, a cert
 * token in the open-settings list either runs allow directly or, if it is also in the pre-popup
 * list, shows the permission dialog and reports latency. Any other token gets a non-cancelable
 * alert dialog with the given message. Without an allow callback, it runs the fallback, calls
 * LJJIIZ on the location service with the activity, and keeps the created dialog so that cancel
 * can dismiss it.
 */
package app.ui

import android.text.TextUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import kotlin.jvm.internal.AwS17S0300100_22
import kotlin.jvm.internal.AwS25S0300100_22
import kotlin.jvm.internal.AwS549S0100000_22

class PermissionRequestHandler(
    val session: PermissionSession
) : DialogCallbackBase() {

    /**
     * Set only in the no-allow branch of show; cancel dismisses it when it is present.
     */
    var pendingTask: BlurredGiftCardView? = null
    val onFallback = AwS549S0100000_22(session, 2582)

    override fun show(
        onAllow: ActionCallback38?,
        onBlock: ActionCallback38?,
        iconUrl: String?,
        content: String?,
        deactivationType: String?
    ) {
        val startTime = System.currentTimeMillis()

        if (onAllow != null) {
            val certToken = session.cert.certToken()
            val config = PoiGpsConfigHelper.currentConfig()
            if (ListUtils17.contains(config.openSettingsCertTokenList, certToken)) {
                // Open-settings tokens that are not also in the pre-popup list skip every dialog
                // and allow at once.
                if (!ListUtils17.contains(PoiGpsConfigHelper.currentConfig().prePopupCertTokenList, session.cert.certToken())) {
                    onAllow.execute()
                    return
                }

                val permissionCallback = AwS25S0300100_22(
                    startTime,
                    onAllow,
                    this,
                    session,
                    0
                )
                val resultCallback = PermissionResultReporter(session, startTime)
                PermissionDialogHelper.showPermissionDialog(session.activity, permissionCallback, resultCallback)

                val extensionParams = session.extensionParams
                // Latency is reported right after the dialog is requested, using the session's
                // optional params.
                LocationLatencyReporter.report(extensionParams?.previousPage, extensionParams?.enterFrom, extensionParams?.enterMethod)
                return
            }

            val dialog = AlertDialogBuilder(session.activity)
            dialog.setTitle2(session.activity.resources.getString(R.string.u2r))
            dialog.setMessage(content)
            dialog.cancelable = false
            DialogUtils.bind(dialog, AwS17S0300100_22(
                startTime,
                onAllow,
                this,
                session,
                2
            ))
            CoinTaskDialog(dialog).show()
            return
        }

        onFallback.invoke()
        val target = session
        // Null or empty content falls back to a default string resource.
        val rawContent = if (TextUtils.isEmpty(content)) target.activity.getString(R.string.q5k) else content

        val locationService = ServiceManager.get().getService(ILocationBaseServiceForMT::class.java)
        locationService.LJJIIZ(target.activity)
        pendingTask = PermissionDialogFactory.create(target.activity, rawContent)
    }

    override fun cancel() {
        pendingTask?.let { it.dismiss() }
    }
}
