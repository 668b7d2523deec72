/*
 * Shows save-result toasts and starts saving an image from a URL. saveMediaWithCallback first
 * checks the network: when offline it shows a toast through showSaveToast, optionally reports the
 * failed download and calls onResult(false, null). When online it builds a SaveResultCallback and
 * runs downloadAndSaveImage on the IO dispatcher in the global scope, or calls the callback's
 * onFailure when the download can't start.
 */
package app.ui

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun showSaveToast(iconRes: Int, messageRes: Int, activity: Activity?, view: View) {
    // With the debug flag on, the toast is attached to the view and the activity checks are
    // skipped.
    if (DebugFlags6.enabled) {
        ToastHelper.showViewResToast(view, messageRes, iconRes, R.attr.a0r, 16)
        return
    }
    // The activity toast is only shown on a live activity, and any exception it throws is
    // swallowed.
    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
        val showToast = { ActivityToast.show(activity, iconRes, messageRes) }
        try {
            showToast()
        } catch (e: Exception) {
            // IGNORE
        }
    }
}

fun saveMediaWithCallback(
    activity: Activity?,
    view: View,
    url: String?,
    params: Map<String, String>,
    onResult: (Boolean, Uri?) -> Unit,
) {
    if (activity == null) return
    view.context

    // A network check that throws counts as offline.
    val isNetworkConnected = try { NetworkMonitor.isConnected() } catch (e: Exception) { false }

    if (!isNetworkConnected) {
        val toastIcon = if (ImagePostingOptimize.isEnabled()) R.raw.icon_exclamation_mark_circle_fill else R.raw.icon_x_mark_circle_fill
        val toastMessageRes = if (ImagePostingOptimize.isEnabled()) R.string.akq else R.string.tg1
        showSaveToast(toastIcon, toastMessageRes, activity, view)

        // The failure is only reported when tracking params are given.
        if (params.isNotEmpty()) {
            TikbotMobReporter.reportDownloadPicture(params, false)
        }
        onResult(false, null)
        return
    }

    val session = SaveSession()
    val reference = WeakReference(activity)
    val callback = SaveResultCallback(activity, view, params, onResult)
    // A null or empty URL, a cleared reference or an invalid activity each end in onFailure. Only
    // a valid case launches the download, which runs in the global scope and so is not tied to the
    // caller's lifecycle.
    if (!TextUtils.isEmpty(url)) {
        val currentActivity = reference.get()
        if (currentActivity != null) {
            if (ActivityUtils3.isValid(currentActivity)) {
                AppScopes.global.launch(Dispatchers.IO) {
                    downloadAndSaveImage(session, currentActivity, url, callback)
                }
            } else {
                callback.onFailure()
            }
            return
        }
        callback.onFailure()
        return
    }
    callback.onFailure()
}
