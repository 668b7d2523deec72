/*
 * Handles popup callbacks for a product info view holder. showPopUp logs a click, builds either
 * rich content from the message or a fallback text, and shows a non-dismissible bottom sheet on
 * the fragment's child fragment manager. The dismiss listener, the sheet callback and onDismiss
 * each refresh vh.lastBindTimeMs. onDismiss also logs a show event only once per tracker, using
 * its popUpShowLogged flag.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.lockup.UsProductInfoVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpMessage
import com.ss.android.ugc.tiktok.lite.R

internal class ProductInfoPopupCallback(
    private val vh: UsProductInfoVH,
    private val isCountKnown: Boolean,
    private val count: Int?
) : PopUpListener {

    override fun onDismiss() {
        // 只上报一次
        val tracker = vh.pdpViewModel.eventTracker
        // The flag is set before the context is built, so a null context still counts as logged
        // and the event is not tried again.
        if (tracker != null && !tracker.popUpShowLogged) {
            tracker.popUpShowLogged = true
            tracker.buildTrackContext()?.let {
                trackEvent(it, ShowEvent()) { }
            }
        }

        // elapsedRealtime is monotonic, so the timestamp is not affected by wall-clock changes.
        vh.lastBindTimeMs = SystemClock.elapsedRealtime()
    }

    override fun showPopUp(popUpMessage: PopUpMessage?) {
        vh.pdpViewModel.eventTracker?.buildTrackContext()?.let {
            trackEvent(it, ClickEvent()) { }
        }

        val title = popUpMessage?.title
            ?: vh.itemView.context.getString(R.string.mbf)
        // The fallback text is R.string.hte only when the count is known and exactly 0. Known with
        // count 3, not known with count 0, or a null count all give R.string.mbe.
        val view = if (popUpMessage?.contents == null) {
            createStyledTextView(
                vh.itemView.context,
                R.attr.a0t,
                41,
                vh.itemView.context.getString(
                    if (isCountKnown && count == 0)
                        R.string.hte
                    else
                        R.string.mbe
                )
            )
        } else {
            createRichTextContent(
                vh.itemView.context,
                "UsProductInfoVH",
                popUpMessage.contents
            )
        }
        try {
            createBottomSheet(
                view = view,
                headerText = title,
                dismissible = false,
                onDismissListener = {
                    vh.lastBindTimeMs = SystemClock.elapsedRealtime()
                }
            ).showSheet(vh.fragment.childFragmentManager) {
                vh.lastBindTimeMs = SystemClock.elapsedRealtime()
            }
        } catch (e: IllegalStateException) {
            return
        }
    }
}
