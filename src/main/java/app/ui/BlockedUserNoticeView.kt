/*
 * Shows a blocked-user notice with delete and unblock buttons. The view starts hidden and inflates
 * its layout only on the first show() call. That call builds the notice text once, wires both
 * buttons to actionCallback, then reports the visibility change and an exposure event. Dismissal
 * and host events are forwarded to viewStateDelegate.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R

class BlockedUserNoticeView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    LifecycleAwareView {
    var sessionInfo: SessionInfo? = null
    var imUser: IMUser? = null
    var actionCallback: ActionCallback? = null

    /**
     * Kotlin runs this block before the property initializers declared below it, so
     * viewStateDelegate and activity are not yet assigned here.
     */
    init {
        val oldVisibility = visibility
        visibility = GONE
        VisibilityMonitor.onVisibilityChanged(oldVisibility, GONE, this)
    }

    val viewStateDelegate = CollapseAnimationHelper()
    /**
     * Construction throws IllegalArgumentException when the context does not resolve to an
     * Activity.
     */
    val activity: Activity =
        context.resolveActivity() ?: throw IllegalArgumentException("Required value was null.")
    var inflated = false

    private val deleteBtn by lazy {
        findViewById<View>(R.id.cbt)
    }
    private val unblockBtn by lazy {
        findViewById<View>(R.id.cc9)
    }
    private val contentTxt by lazy {
        findViewById<TuxTextView>(R.id.ego)
    }

    fun show() {
        // Only a GONE view proceeds, so calling show() while already visible neither re-inflates
        // nor records another exposure.
        if (visibility != GONE) return

        if (!inflated) {
            inflate(context, R.layout.cgu, this)
            val chatBgColor = ThemeAttrResolver.resolveColor(BubbleAttrs.chatBgColor, context)
            if (chatBgColor != null) setBackgroundColor(chatBgColor)
            // A throwable or a null from the builder leaves the text empty. The text is set only
            // on first inflation, so later changes to sessionInfo or imUser are not reflected.
            contentTxt.text = (try {
                BlockNoticeTextBuilder.buildNoticeText(activity, sessionInfo, imUser)
            } catch (t: Throwable) {
                null
            }) ?: ""
            contentTxt.linkify()

            // actionCallback is read at click time, so it may be assigned after show().
            deleteBtn.debounceClick {
                actionCallback?.onDelete()
            }
            unblockBtn.debounceClick {
                actionCallback?.onUnblock()
            }
            inflated = true
        }

        val oldVisibility = visibility
        visibility = VISIBLE
        VisibilityMonitor.onVisibilityChanged(oldVisibility, VISIBLE, this)
        onHostEvent()
        val analytics = BlockExperienceAnalyticsHolder.getAnalytics()
        analytics?.trackExposure(
            ServiceLocator.getCurrentUserId()
        )
    }

    override fun onHostEvent() = viewStateDelegate.onHostEvent()
    override fun addDismissListener(listener: DismissListener) = viewStateDelegate.addDismissListener(listener)
    override fun removeDismissListener(listener: DismissListener) = viewStateDelegate.removeDismissListener(listener)
    override fun dismiss() = viewStateDelegate.dismiss()
}
