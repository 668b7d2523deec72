/*
 * Small feed helpers: a top inset taken from the window's visible frame, a progressive-photo check
 * on a post's extra map, and count text with large-text and error fallbacks.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme

object FeedImageUtils {

    fun getTopInset(activity: HostActivity): Int {
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        var offset = frame.top
        val content: View? = ViewUtils5.findViewById(activity.window, android.R.id.content)
        return if (content != null) {
            val diff = offset - content.top
            // A gap of zero or less between the visible frame top and the content top returns the
            // full window height, not zero.
            if (diff == 0 || diff < 0) {
                ScreenUtils.getWindowHeight(activity)
            } else {
                diff
            }
        } else {
            ScreenUtils.getWindowHeight(activity)
        }
    }

    fun isProgressiveImage(aweme: Aweme?): Boolean {
        return aweme?.photoModeImageInfo?.postExtraMap?.containsKey("photo_progressive") == true &&
            aweme.photoModeImageInfo?.postExtraMap?.get("photo_progressive") == true
    }

    fun formatCount(count: Long): String {
        if (LargeTextMode.isEnabled()) {
            return ViewCountUtils.formatCount(count)
        }
        // Counts of 0 or below print "0", and a formatter exception is reported and also gives
        // "0".
        if (count <= 0) return "0"
        return try {
            ToolboxForAndroid.format(count)
        } catch (e: Exception) {
            ToolsLibService.reportError(e)
            "0"
        }
    }

    const val NO_VALUE: Int = 0
}
