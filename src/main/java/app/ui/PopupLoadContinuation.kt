/*
 * Handles the result of a background popup load. A failed task reports its error message and
 * cancels the launcher. On success, prefetched popups are cached by id. Otherwise, for a non-empty
 * response, the first popup's webview URL is checked for a silent load type, and then the launcher
 * either prepares the popup or launches it with a parameter map. Without a launcher, the popup
 * activity is opened instead. The result is Unit only on the launch or activity path, and the work
 * sits between matching trace begin and end calls.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupResponse

// Continuation of UniversalPopupManager.loadPopup: caches prefetched popups,
// otherwise shows the first popup of the response or reports the failure.
class PopupLoadContinuation<TTaskResult, TContinuationResult>(
    val errorHandler: ((errMsg: String) -> Unit)?,
    val launcher: PopupLauncher?,
    val prefetch: Boolean,
    val scene: Int,
    val context: Context,
    popupListener: DefaultPopupCallbacks?,
    val eventListener: PopupEventDispatcher?
) : TaskContinuation {

    /**
     * Stored with the wider PopupCallbacks type and passed on unchanged to PopupShowTask or
     * openPopupActivity.
     */
    val popupListener: PopupCallbacks? = popupListener

    override fun then(task: BackgroundTask<Any?>): Any? {
        // This must pair with the end call below; there is no early return, so every branch
        // reaches it.
        TraceLogger.begin("UniversalPopupManager@d141.loadPopup\$1")
        var result: Any? = null

        if (task.isFaulted) {
            // A null error message is reported as an empty string.
            errorHandler?.invoke(task.error.message ?: "")
            launcher?.cancel()
        } else {
            val response = task.result as UniversalPopupResponse

            if (prefetch) {
                response.mscConfig?.let { mscConfig ->
                    mscConfig.length
                }
                // Add fetched popups to the cache
                for (popup in response.popups) {
                    // A later popup with the same id overwrites an earlier one in the cache.
                    UniversalPopupManager.popupCache[popup.popupId] = popup
                }
            }

            if (response.popups.isNotEmpty() && !prefetch) {
                UniversalPopupManager.showLiveEvent.postValue(false)

                // Only the first popup of the response is inspected and shown here.
                val silentLoadType = ListProtector.get(response.popups, 0).styleExtra?.webviewUrl
                var isSilentLoadHighPriorityNativePopup = false
                if (silentLoadType != null) {
                    val webviewUri = UriProtector.parse(silentLoadType)
                    val innerUrl = UriProtector
                        .com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            webviewUri, "url"
                        )
                    // silent_load_type is read from the url parameter nested inside the webview
                    // URL and also from the webview URL itself, and a value of "3" on either
                    // selects the prepare path. If the outer URL has no url parameter, neither is
                    // checked.
                    if (innerUrl != null) {
                        val innerUri = UriProtector.parse(innerUrl)
                        val loadType = UriProtector
                            .com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                innerUri, "silent_load_type"
                            )
                        if (loadType == "3" ||
                            UriProtector
                                .com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                    webviewUri, "silent_load_type"
                                ) == "3"
                        ) {
                            isSilentLoadHighPriorityNativePopup = true
                        }
                    }
                }

                // This path only calls preparePopup and leaves the result null.
                if (isSilentLoadHighPriorityNativePopup) {
                    val high_native_popup = ListProtector.get(
                        response.popups, 0
                    )
                    launcher?.let { launch ->
                        mapOf(
                            "business" to high_native_popup.business,
                            "style" to high_native_popup.style,
                            "is_sub_pop_up" to high_native_popup.isSubPopUp.toString(),
                            "policy_version" to high_native_popup.policyVersion,
                            "webview_url" to high_native_popup.styleExtra?.webviewUrl.toString(),
                            "webview_ux_option" to high_native_popup.styleExtra?.webviewUxOption.toString(),
                            "upper_right_close" to high_native_popup.upperRightClose.toString(),
                            "dismiss_click_outside" to high_native_popup.dismissClickOutside.toString()
                        )
                        high_native_popup.styleExtra
                        launch.preparePopup()
                    }
                } else {
                    if (launcher != null) {
                        // content_popup_id joins business and policy version with an underscore,
                        // so business b and version 2 give b_2. The popup's own extra entries are
                        // added last and can overwrite business, scene or style.
                        launcher.launch(
                            LinkedHashMap<String, String>().apply {
                                response.popups?.let { popups ->
                                    ListProtector
                                        .get(popups, 0)?.let { origin_popup ->

                                        put(
                                            "content_popup_id",
                                            StringBuilderUtils.build(
                                                StringBuilderUtils.newBuilder()
                                                    .append(origin_popup.business)
                                                    .append('_')
                                                    .append(origin_popup.policyVersion)
                                            )
                                        )
                                        put("business", origin_popup.business)
                                        put("scene", scene.toString())
                                        put("style", origin_popup.style)
                                        origin_popup.extra?.let { extra -> putAll(extra) }
                                    }
                                }
                            },
                            PopupShowTask(scene, task, context, popupListener, eventListener)
                        )
                    } else {
                        // Without a launcher, the whole response goes straight to the popup
                        // activity.
                        UniversalPopupManager.openPopupActivity(
                            scene, response, context, popupListener, eventListener
                        )
                    }
                    result = Unit
                }
            } else {
                // Reached for prefetch loads and for empty responses.
                launcher?.cancel()
            }
        }

        TraceLogger.end("UniversalPopupManager@d141.loadPopup\$1")
        // Null unless a popup was launched or the activity was opened.
        return result
    }
}
