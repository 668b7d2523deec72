/*
 * Shows a loading dialog while it fetches the device location for a POI suggestion, then passes
 * latitude and longitude to onResult. The dialog's show call goes through an API hook tracker, and
 * the dialog is registered with three monitors before the fetch starts.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl

internal suspend fun dynamicSuggestEditOnClick(
    activity: Activity,
    poiRequest: PoiRequest,
    onResult: (Double?, Double?) -> Unit
) {
    TraceLogger.begin("DynamicSuggestEditAction@33b3.onClick\$1")
    val dialog = LoadingDialog(activity)
    val encodedInfo = EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqnatHK2SaUTpnD2k9iUtTvZ2PoxyO+JTRfg5hEGPPrPJCItDZQmOW1i9mvBr9+Js5RqCFz0ztp1QGN", null)
    val emptyArgs = arrayOf<Any?>()
    val callCtx = ExtraInfo9(false, "()V", encodedInfo)
    val hookTracker = ApiHookTracker()
    // When the hook replaces the call, show() itself is skipped
    if (hookTracker.preInvoke(300000, "com/ss/android/ugc/aweme/poi/detail/container/dynamicbutton/LoadingDialog", "show", dialog, emptyArgs, "void", callCtx).replaced) {
        hookTracker.runPostInvoke(300000, "com/ss/android/ugc/aweme/poi/detail/container/dynamicbutton/LoadingDialog", "show", null, emptyArgs, dialog, callCtx, false)
    } else {
    dialog.show()
    hookTracker.runPostInvoke(300000, "com/ss/android/ugc/aweme/poi/detail/container/dynamicbutton/LoadingDialog", "show", null, emptyArgs, dialog, callCtx, true)
    }
    DialogUtils4.register(dialog)
    PopupMonitorServiceImpl.INSTANCE.monitorDialog(dialog)
    DialogTracker.track(dialog)
    try {
        // The fetch is bounded by a 3000 timeout; a null result reaches onResult as two nulls.
        val coords = TimeoutHelper.runWithTimeout<Pair<Double, Double>?>(3000L) {
            dynamicSuggestEditResultFetch(poiRequest)
        }
        onResult(coords?.first, coords?.second)
    } finally {
        dialog.dismiss()
        DialogUtils4.unregister(dialog)
    }
    // Reached only when no exception escaped the try block.
    TraceLogger.end("DynamicSuggestEditAction@33b3.onClick\$1")
}
