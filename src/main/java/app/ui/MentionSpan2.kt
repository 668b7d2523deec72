/*
 * A clickable span for a mentioned user. It draws its text in the given color with no underline.
 * On click it reports a dm_mention event and opens that user's profile through the router,
 * provided an Activity can be reached from the view's context.
 */
package app.ui

import android.app.Activity
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bytedance.router.SmartRouter

class MentionSpan2 internal constructor(private val color: Int, private val userId: String) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.setColor(color)
        ds.setUnderlineText(false)
    }

    override fun onClick(widget: View) {
        // A user id of "0" makes the click do nothing at all.
        if (userId != "0") {
            val analytics = ChatAnalyticsProvider.provide()
            if (analytics != null) {
                val targetId = userId
                val withFromId = ServiceLocator15.getInstance().getCurrentUserId()
                // The event time is the current epoch milliseconds as a decimal string.
                val timestamp = System.currentTimeMillis().toString()
                analytics.reportEvent(withFromId, null, targetId, "chat", "dm_mention", timestamp)
            }
            // Without an Activity the profile is not opened, though the event has already been
            // reported.
            val act: Activity? = TuxDialogHelper.findActivity(widget.getContext())
            if (act != null) {
                val builder = StringBuilderUtils.newBuilder()
                builder.append("aweme://user/profile/")
                builder.append(userId)
                val url = StringBuilderUtils.toText(builder)
                SmartRouter.buildRoute(act, url).open()
            }
        }
    }
}
