/*
 * Reacts to screen captures on the picture detail view that was opened from a product page.
 * onScreenCaptured logs a page event through the header adapter's view model. It then hands the
 * popup window, the photo list and the index to WindowSecurity.runSecure, but only on API 26 and
 * later, with the gate on and the context not blocked. shouldIntercept, also behind FeatureGate5,
 * decodes the captured file and passes it, with the current photo's title, to the view model's
 * blank page reporter.
 */
package app.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import kotlin.jvm.internal.AwS42S0301000_18

class BlankPageCaptureListener(
    @JvmField val headerAdapter: PdpHeaderAdapter,
    @JvmField val context: Context,
    @JvmField val popupWindow: VoucherPopup,
    @JvmField val photoItems: List<PhotoItemBase>,
    @JvmField val index: Int,
) : ScreenCaptureListener2 {

    override fun onScreenCaptured() {
        // LinkedHashMap keeps page_name ahead of previous_page in the tracked parameters. The
        // event is skipped silently when either the view model or its tracker is null.
        val map: HashMap<String, Any?> = LinkedHashMap()
        map["page_name"] = "picture_detail"
        map["previous_page"] = "product_detail"
        val pdpViewModel = headerAdapter.pdpViewModel
        if (pdpViewModel != null) {
            val eventTracker = pdpViewModel.eventTracker
            if (eventTracker != null) {
                eventTracker.trackEvent("", map)
            }
        }
        // All four checks must pass. A popup with no window gets no secure handling, even though
        // the event above has already been logged.
        if (Build.VERSION.SDK_INT >= 26 && FeatureGate5.isEnabled() && !WindowSecurity.isBlocked(context) &&
            popupWindow.window != null
        ) {
            WindowSecurity.runSecure(popupWindow.window, AwS42S0301000_18(photoItems, index, headerAdapter, context, 4))
        }
    }

    override fun shouldIntercept(path: String?): Boolean {
        if (FeatureGate5.isEnabled()) {
            val bitmap = BitmapFactory.decodeFile(path)
            // The result depends on what ListUtils17.getItem returns for this index. Only
            // PhotoEntity or PhotoInfoEntity yield a title; any other item reports a null title.
            val photoItem = ListUtils17.getItem(index, photoItems) as PhotoItemBase?
            val title = if (photoItem is PhotoEntity) {
                photoItem.title
            } else if (photoItem is PhotoInfoEntity) {
                photoItem.title
            } else {
                null
            }
            val pdpViewModel = headerAdapter.pdpViewModel
            if (pdpViewModel != null) {
                val blankPageReporter = pdpViewModel.blankPageReporter
                if (blankPageReporter != null) {
                    val enterParam = pdpViewModel.enterParam
                    blankPageReporter.report(context, "blank_pages", enterParam?.trackParams, bitmap, title)
                }
            }
            // Returns true whenever the gate is on, even if no reporter ran. decodeFile yields a
            // null bitmap for an unreadable file, and that null is passed on as is.
            return true
        }
        return false
    }
}
