/*
 * Handles a WebView's camera permission request against the top activity. run wraps
 * handleVideoCapture in a RunnableTrace bracket and swallows only the throwables that
 * PrivacyCert.isJustCrash accepts. If the app already holds CAMERA, the web request is granted
 * directly, after a per-host whitelist check, or through a confirmation dialog, depending on the
 * whitelist model in SettingsManager. Otherwise the Android CAMERA permission is requested, and
 * PermissionRequestCallback receives the web request. Each outcome is logged through AppLogHolder.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.PermissionRequest
import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lynx.hybrid.extension.kyc.FeatureKycWebExtensionWhitelistModel
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

class CameraPermissionTask(val extension: KycWebExtension, val request: PermissionRequest) :
    Runnable {

    override fun run() {
        // The end marker is reached only when handleVideoCapture returns or its throwable is
        // swallowed, so a rethrown throwable leaves this trace open.
        RunnableTrace.begin("KYCWebExtension\$WebChromeContainerClientExtension@639c.webChromeContainerClientListenerStub\$1\$onPermissionRequest\$1")
        try {
            handleVideoCapture()
        } catch (t: Throwable) {
            // A throwable is rethrown unless isJustCrash returns true for it, and in that case it
            // is silently dropped.
            if (!PrivacyCert.isJustCrash(t)) {
                throw t
            }
        }
        RunnableTrace.end("KYCWebExtension\$WebChromeContainerClientExtension@639c.webChromeContainerClientListenerStub\$1\$onPermissionRequest\$1")
    }

    fun handleVideoCapture() {
        //权限申请
        val activity = ActivityStack.getTopActivity() ?: return
        // Only the first requested resource is examined. An empty resources array throws here, and
        // that throwable goes to run's catch.
        if (request.resources[0] == PermissionRequest.RESOURCE_VIDEO_CAPTURE) {
            // With CAMERA already granted the web request is answered here. Otherwise the else
            // branch asks the user for the Android permission first.
            if (PermissionChecker8.checkPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Any failure while reading the setting counts as "no model", which sends control
                // to the grant-without-checks branch below.
                val model = try {
                    SettingsManager.getInstance().getValueSafely(
                        "feature_kyc_web_extension_whitelist",
                        FeatureKycWebExtensionWhitelistModel::class.java,
                        null
                    ) as FeatureKycWebExtensionWhitelistModel?
                } catch (e: Throwable) {
                    null
                }
                // A missing model or an empty whitelist skips every host check, and the request is
                // granted in the final else branch.
                if (model != null && model.whitelist.isNotEmpty()) {
                    // Case-insensitive match of the requesting host against the whitelist
                    var hostInWhitelist = false
                    // A null or empty host leaves hostInWhitelist false, so control falls to the
                    // enable or disabled branches below.
                    val requestHost = request.origin.host
                    if (requestHost != null) {
                        try {
                            if (requestHost.isNotEmpty()) {
                                for (host in model.whitelist) {
                                    // Both sides are lowercased with Locale.ROOT, so an entry
                                    // "ABC" matches the host "abc". The first match ends the loop.
                                    if (host.lowercase(Locale.ROOT) == requestHost.lowercase(Locale.ROOT)) {
                                        hostInWhitelist = true
                                        break
                                    }
                                }
                            }
                        } catch (t: Throwable) {
                        }
                    }

                    // There are three outcomes. A whitelisted host is granted at once. A
                    // non-whitelisted host with enable set gets a dialog. A non-whitelisted host
                    // with enable off is still granted, but logged with host_in_whitelist "0".
                    if (hostInWhitelist) {
                        AppLogHolder.logEvent(
                            "rd_pipo_camera_whitelist", mapOf(
                                "white_list_ready" to "1",
                                "host" to request.origin.toString(),
                                "host_in_whitelist" to "1"
                            )
                        )
                        // Passing request.resources grants every resource the page asked for, not
                        // only video capture.
                        TextUtils6.grantPermissionRequest(
                            request, request.resources,
                            EncodedString("dzBzEgAjS8/YVFkiQFyIfx2bdaMzSphZ1vN1X62VsZZnLTU0mDqsm/HKapD8BsigsMKMemtDUQ==", null)
                        )
                    } else if (model.enable) {
                        // The top activity is read again here. If it is now null, no dialog is
                        // shown and this branch leaves the request unanswered.
                        val ctx = ActivityStack.getTopActivity()
                        if (ctx != null) {
                            // A null host falls back to an empty string, so the title is still
                            // formatted.
                            val origin = request.origin.host ?: ""
                            val dialogBuilder = DialogBuilder(ctx)
                            dialogBuilder.setTitle(
                                ctx.resources.getString(
                                    R.string.yu0,
                                    origin
                                )
                            )
                            // DialogCallback holds both the extension and the request, and the
                            // user's choice in the dialog is handled there.
                            dialogBuilder.bindAction(
                                DialogCallback(
                                    extension,
                                    request
                                )
                            )

                            // show is the last step of this branch, so the grant or deny happens
                            // later, in the callback.
                            DialogController(dialogBuilder).show()
                        }
                    } else {
                        // This is the same grant as in the whitelisted case, but logged with both
                        // host_in_whitelist and white_list_enable set to "0".
                        AppLogHolder.logEvent(
                            "rd_pipo_camera_whitelist", mapOf(
                                "white_list_ready" to "1",
                                "host" to request.origin.toString(),
                                "host_in_whitelist" to "0",
                                "white_list_enable" to "0"
                            )
                        )
                        TextUtils6.grantPermissionRequest(
                            request, request.resources,
                            EncodedString("dzBzEgAjS8/YVFkiQFyIfx2bdaMzSphZ1vN1X62VsZZnLTU0mDqsm/HKapD8BsigsMKMemtDUQ==", null)
                        )
                    }
                } else {
                    // 白名单配置为空
                    AppLogHolder.logEvent(
                        "rd_pipo_camera_whitelist", mapOf(
                            "white_list_ready" to "0",
                            "host" to request.origin.toString()
                        )
                    )
                    // Unlike the whitelisted branch, this grant logs white_list_ready as "0" and
                    // includes no whitelist fields.
                    TextUtils6.grantPermissionRequest(
                        request,
                        request.resources,
                        EncodedString("dzBzEgAjS8/YVFkiQFyIfx2bdaMzSphZ1vN1X62VsZZnLTU0mDqsm/HKapD8BsigsMKMemtDUQ==", null)
                    )
                }
            } else {
                // The Android request carries the bpea-kyc_5_request_camera token.
                // PermissionRequestCallback receives the web request so it can be answered once
                // the user decides.
                PermissionRequest5.requester.requestPermission(
                    activity,
                    TokenCert.with("bpea-kyc_5_request_camera")
                )
                    .requestPermission(Manifest.permission.CAMERA)
                    .callback(
                        PermissionRequestCallback(
                            request
                        )
                    )
            }
            // This event is logged for every video-capture request, whichever branch ran above,
            // including the one still waiting on the user.
            AppLogHolder.logEvent("hybrid_log_report", mapOf(
                "scene" to "webview_request_permission_for_video_capture",
                "schema" to request.origin.toString()
            ))
        }
    }
}
