/*
 * Builds the confirmation sheet for re-tagging a video's POI from the banner, registered under a
 * popup key. createDialog needs an Activity; without one it reports an error and shows nothing.
 * The message embeds the POI name and styles that name in place. The confirm, close and dismiss
 * actions map onto the three callbacks. showRootView returns the decor view of the resulting
 * dialog's window.
 */
package app.ui

import android.app.Activity
import android.text.Spannable
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

@PopupTaskKey("poi_retag_banner_confirm_dialog")
class RetagBannerConfirmDialog(
    val poiName: String?,
    val viewRef: ViewRef2,
    val activity: Activity?,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val onDismiss: () -> Unit,
) : ScenedStandardPopupTask(viewRef) {

    override fun createDialog(rd: PopupRequest): Any? {
        // A missing activity is reported with a fresh Throwable for its stack trace, and the popup
        // then yields no dialog.
        val typedActivity = activity ?: run {
            LocalServiceErrorMonitor.reportError(
                ErrorCode26.POI_RETAG,
                "banner_retag_dialog",
                null,
                Throwable(),
            )
            return null
        }
        val builder = TextSheetBuilder(typedActivity)
        builder.setTitle(typedActivity.getString(R.string.m5k))
        val formatted = PlaceholderFormatter.formatPlaceholder(
            typedActivity.getString(R.string.m5g),
            poiName,
        )
        val message = SpannableText(formatted)
        // Highlight the POI name inside the message
        if (formatted != null) {
            // A null poiName turns into the text "null" here. For example, with "Add Cafe?" and
            // "Cafe", start is 4.
            val start = formatted.indexOf(poiName.toString())
            if (start != -1) {
                val span = TextStyleSpan(43, false)
                // The end is exclusive and the start is inclusive: "Cafe" at 4 gives 4 to 8. A
                // null name gives a zero-length range.
                val end = (poiName?.length ?: 0) + start
                try {
                    message.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                } catch (e: Throwable) {
                    // an invalid range leaves the message unstyled
                }
            }
        }
        builder.setMessage(message)
        builder.addConfirmButton(typedActivity.getString(R.string.m5h)) { onConfirm() }
        builder.setOnCloseClick { onCancel() }
        builder.setOnDismiss { onDismiss() }
        builder.setOnShowListener { }
        // The sheet shows a close control but cannot be cancelled by outside touch or back.
        builder.hasCancel = true
        builder.cancelable = false
        return BuilderDialogScene(builder)
    }

    override fun getPriority(): Int = 0

    override fun showRootView(scene: Any?, request: PopupRequest?): View? {
        // The as cast throws if the scene is not a DialogScene, and a dialog without a window
        // yields null.
        return (scene as DialogScene).getDialog().window?.decorView
    }
}
