/*
 * Gives a comment row a screen-reader description and a set of custom accessibility actions, and
 * routes those actions to the callbacks passed in. The comment is fetched through commentProvider
 * on each call rather than stored, so the description and labels follow its current digg and bury
 * state. onInitializeAccessibilityNodeInfo builds the text with describeComment and chooses which
 * actions to offer. performAccessibilityAction maps the chosen action id back to a callback and,
 * for digg and bury, announces the result.
 */
package app.ui

import Y.AccessibilityAnnounceRunnable
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0

class CommentAccessibilityDelegate(
	val commentProvider: kotlin.jvm.functions.Function0<Comment?>,
	val aweme: Aweme?,
	val isRestricted: kotlin.jvm.functions.Function0<Boolean>,
	val onDiggAction: Function0<Unit>,
	val onBuryAction: Function0<Unit>,
	val onReportAction: Function0<Unit>,
	val onReplyAction: Function0<Unit>,
	val onCopyAction: Function0<Unit>,
	val onLongPressAction: Function0<Unit>,
	val onDismissAction: Function0<Unit>
) : AccessibilityDelegateBase() {
	
	/**
	 * Returns null when there is no comment. It returns a single fixed string when the user buried
	 * the comment or isRestricted reports true, which hides the text, author and likes. Otherwise
	 * it joins a header and a likes phrase with one space.
	 */
	fun describeComment(context: Context): String? {
		val comment = commentProvider.invoke() ?: return null
		if (comment.isUserBuried || isRestricted.invoke()) {
			return context.getString(R.string.g_h)
		}
		
		// createTime is multiplied by 1000 and passed to the relative-time formatter as
		// milliseconds. For example, 90 becomes 90000.
		val timestampMs = comment.createTime * 1000L
		val commentText = comment.text.orEmpty()
		val likesCount = comment.diggCount
		val author = comment.user
		val authorName = author?.nickname.orEmpty()
		
		// Uses the format that includes the author's name only when a name is present. A missing
		// user or nickname selects the format without a name.
		val headerText = if (TextHelper.isNotEmpty(authorName)) {
			context.getString(R.string.ayr, authorName, commentText, RelativeTime.formatRelativeTime(timestampMs))
		} else {
			context.getString(R.string.ayt, commentText, RelativeTime.formatRelativeTime(timestampMs))
		}
		
		// When the video author liked the comment, the phrase names that author and uses the
		// plural form only for a positive count; a count of 0 uses the separate string instead.
		// Otherwise the plain plural form is used for any count, including 0.
		val likesText = if (comment.isAuthorDigged) {
			val videoAuthor = aweme?.author?.nickname.orEmpty()
			if (likesCount > 0) {
				context.resources.getQuantityString(R.plurals.aa, likesCount, videoAuthor, likesCount)
			} else {
				context.getString(R.string.ays, videoAuthor)
			}
		} else {
			context.resources.getQuantityString(R.plurals.ab, likesCount, likesCount)
		}
		
		return "$headerText $likesText"
	}
	
	override fun onInitializeAccessibilityNodeInfo(view: View, info: AccessibilityNodeInfoCompat) {
		super.onInitializeAccessibilityNodeInfo(view, info)
		
		info.isClickable = true
		info.isContextClickable = true
		info.isLongClickable = true
		info.isFocusable = true
		
		try {
			describeComment(view.context)?.let { info.contentDescription = it }
		} catch (e: Throwable) {
			// A failed description leaves the node without one
		}
		
		val context = view.context
		val comment = commentProvider.invoke()
		val isDigged = comment?.isUserDigged ?: false
		val isBuried = comment?.isUserBuried ?: false
		
		// Labels reflect the current state so that each action reads as a toggle; a digged comment
		// gets the undo-digg label.
		val diggLabel = if (isDigged) context.getString(R.string.az4) else context.getString(R.string.ayx)
		val buryLabel = if (isBuried) {
			context.getString(R.string.az2)
		} else {
			// The digg action is added only inside this not-buried branch, so a buried comment
			// offers no digg action, and the report and copy actions below are also left out. Bury
			// and reply are always offered.
			context.getString(R.string.ayu).also {
				info.addAction(AccessibilityAction2(R.id.pv, diggLabel))
			}
		}
		
		info.addAction(AccessibilityAction2(R.id.pu, buryLabel))
		if (!isBuried) {
			info.addAction(AccessibilityAction2(R.id.py, context.getString(R.string.az1)))
		}
		info.addAction(AccessibilityAction2(R.id.px, context.getString(R.string.az6)))
		if (!isBuried) {
			info.addAction(AccessibilityAction2(R.id.pw, context.getString(R.string.az0)))
		}
	}
	
	/**
	 * Action ids are the custom ids registered above plus the framework click (16) and long-click
	 * (32) actions. Click runs onDismissAction and long-click runs onLongPressAction. Any other id
	 * goes to the superclass.
	 */
	override fun performAccessibilityAction(view: View, action: Int, args: Bundle?): Boolean {
		when (action) {
			R.id.pv -> {
				// State is read before the callback runs, so the announcement describes the
				// change; a comment that was not digged gets the digg-confirmed text. 2048 is the
				// window-content-changed event type, and the spoken feedback is posted 200 ms
				// later.
				val wasDigged = commentProvider.invoke()?.isUserDigged ?: false
				onDiggAction.invoke()
				view.sendAccessibilityEvent(2048)
				val feedbackText = if (!wasDigged) {
					view.context.getString(R.string.ayz)
				} else {
					view.context.getString(R.string.az5)
				}
				HandlerHook.viewPostDelay(view, AccessibilityAnnounceRunnable(view, feedbackText, 2), 200L)
				return true
			}
			R.id.pu -> {
				// Follows the same pattern as digg, with the earlier buried state choosing between
				// the bury and undo-bury announcements.
				val wasBuried = commentProvider.invoke()?.isUserBuried ?: false
				onBuryAction.invoke()
				view.sendAccessibilityEvent(2048)
				val feedbackText = if (!wasBuried) {
					view.context.getString(R.string.ayw)
				} else {
					view.context.getString(R.string.az3)
				}
				HandlerHook.viewPostDelay(view, AccessibilityAnnounceRunnable(view, feedbackText, 3), 200L)
				return true
			}
			R.id.py -> {
				onReportAction.invoke()
				view.sendAccessibilityEvent(2048)
				return true
			}
			R.id.px -> {
				onReplyAction.invoke()
				return true
			}
			R.id.pw -> {
				onCopyAction.invoke()
				return true
			}
			32 -> {
				onLongPressAction.invoke()
				return true
			}
			16 -> {
				onDismissAction.invoke()
				return true
			}
			else -> return super.performAccessibilityAction(view, action, args)
		}
	}
}
