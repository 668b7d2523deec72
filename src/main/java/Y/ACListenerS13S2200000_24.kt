/*
 * Handles three kinds of click, chosen by the type code in `$t`. Codes 0 and 1 open the bulletin
 * board page for a shared item and report the cell click; code 0 then always reports a share-toast
 * click, while code 1 does so only for live or live_event items. Code 2 acts on a comment bottom
 * bar: it shows a toast when five or more mentions exist, or opens the keyboard dialog with
 * clickAt set if its checks pass. Other codes do nothing.
 */
package Y

import X.AppSettingsHolder
import X.AwemePermissionUtils
import X.BottomBarViewAbility
import X.BulletinCommentReporter
import X.HostActivity
import X.MapUtils
import X.MentionEditText
import X.ToastBuilder
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.comment.keyboard.ui.KeyboardDialogFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * Click listener shared by several call sites; `$t` selects which handler runs.
 */
open class ACListenerS13S2200000_24(target: Any?, text: String?, extra: Any?, text2: String?, type: Int) :
    View.OnClickListener {
    @JvmField
    val `$t`: Int = type
    @JvmField
    var l2: Any? = target
    @JvmField
    var s0: String? = text
    @JvmField
    var l3: Any? = extra
    @JvmField
    var s1: String? = text2

    companion object {
        @JvmStatic
        fun `onClick$0`(listener: ACListenerS13S2200000_24, view: View?) {
            // For a live_event item, both enter_from and previous_page become live_event_page. For
            // any other item type, s0 is used as is and may be null.
            val pageType: String? = if ((listener.l2 as BaseSharePackage).itemType == "live_event") {
                "live_event_page"
            } else {
                listener.s0
            }
            // l3 is the host activity that starts the route, and s1 is the bulletin board id,
            // which also goes into the cell report.
            val route: SmartRoute = SmartRouter.buildRoute(listener.l3 as HostActivity?, "aweme://inbox/bulletin_board")
            route.withParam("bulletin_board_id", listener.s1)
            route.withParam("enter_from", pageType)
            route.withParam("previous_page", pageType)
            route.open()
            // Missing string extras become empty strings and a missing live_event_type reads as
            // false, so the toast report always gets non-null values.
            val liveId: String = (listener.l2 as BaseSharePackage).extras.getString("live_id") ?: ""
            val liveEventId: String = (listener.l2 as BaseSharePackage).extras.getString("live_event_id") ?: ""
            val liveEventStatus: String = (listener.l2 as BaseSharePackage).extras.getString("live_event_status") ?: ""
            val liveEventType: Boolean = (listener.l2 as BaseSharePackage).extras.getBoolean("live_event_type")
            val map: HashMap<String, String> = LinkedHashMap()
            map["action_type"] = "click"
            map["click_type"] = "enter_cell"
            // The cell report uses the page type, or an empty string when it is null. The toast
            // report below passes s0 for both of its source arguments instead.
            map["enter_from"] = pageType ?: ""
            BulletinCommentReporter.reportBulletinBoardCell(null, listener.s1, map)
            val enterFrom: String = listener.s0 ?: ""
            val eventType = liveEventType.toString()
            val pairs = arrayOf(
                Pair("live_event_id", liveEventId),
                Pair("live_event_status", liveEventStatus),
                Pair("live_event_type", eventType)
            )
            // Code 0 sends this toast report for every item type, unlike code 1.
            BulletinCommentReporter.reportShareToast(liveId, enterFrom, enterFrom, "succeed", "click", MapUtils.mapOfPairs(pairs))
        }

        @JvmStatic
        fun `onClick$1`(listener: ACListenerS13S2200000_24, view: View?) {
            val pageType: String? = if ((listener.l2 as BaseSharePackage).itemType == "live_event") {
                "live_event_page"
            } else {
                listener.s0
            }
            val route: SmartRoute = SmartRouter.buildRoute(listener.l3 as HostActivity?, "aweme://inbox/bulletin_board")
            route.withParam("bulletin_board_id", listener.s1)
            route.withParam("enter_from", pageType)
            route.withParam("previous_page", pageType)
            route.open()
            val map: HashMap<String, String> = LinkedHashMap()
            map["action_type"] = "click"
            map["click_type"] = "enter_cell"
            map["enter_from"] = pageType ?: ""
            BulletinCommentReporter.reportBulletinBoardCell(null, listener.s1, map)
            // Code 1 limits the toast report to live and live_event items; other shares get only
            // the cell report.
            if ((listener.l2 as BaseSharePackage).itemType == "live"
                || (listener.l2 as BaseSharePackage).itemType == "live_event"
            ) {
                val liveId: String = (listener.l2 as BaseSharePackage).extras.getString("live_id") ?: ""
                val liveEventId: String = (listener.l2 as BaseSharePackage).extras.getString("live_event_id") ?: ""
                val liveEventStatus: String = (listener.l2 as BaseSharePackage).extras.getString("live_event_status") ?: ""
                val liveEventType: Boolean = (listener.l2 as BaseSharePackage).extras.getBoolean("live_event_type")
                val enterFrom: String = listener.s0 ?: ""
                val eventType = liveEventType.toString()
                val pairs = arrayOf(
                    Pair("live_event_id", liveEventId),
                    Pair("live_event_status", liveEventStatus),
                    Pair("live_event_type", eventType)
                )
                BulletinCommentReporter.reportShareToast(liveId, enterFrom, enterFrom, "succeed", "click", MapUtils.mapOfPairs(pairs))
            }
        }

        @JvmStatic
        fun `onClick$2`(listener: ACListenerS13S2200000_24, view: View?) {
            val ability = listener.l2 as BottomBarViewAbility
            val enterFrom = listener.s0
            val enterMethod = listener.s1
            // l3 is the comment edit text whose hint is carried into the keyboard dialog args.
            val hintView: TextView = listener.l3 as MentionEditText
            // Nothing happens when the bar cannot open input at this point.
            if (ability.canOpenInput()) {
                val mentionEditor: MentionEditText? = ability.mentionEditor
                // Too many mentions already: show a toast instead of opening the input
                if (mentionEditor != null && mentionEditor.mentionExtraStructList != null
                    && ability.mentionEditor!!.mentionExtraStructList!!.size >= 5 && ability.toastContext != null
                ) {
                    // With five mention entries the toast shows, and with four the handler moves
                    // on to the checks below. A null toast context also sends control to those
                    // checks.
                    val toast = ToastBuilder(ability.toastContext)
                    toast.setMessage(R.string.ku4)
                    toast.show()
                } else if (!AppSettingsHolder.instance.mentionState().isBlocked(AObjectS352S0100000_24(ability, 2))
                    && !ability.tryHandleClick(enterFrom, enterMethod, "click_comment_at")
                    && ability.commentInput.commentInputAweme != null
                ) {
                    // This point is reached only when mentions are not blocked, tryHandleClick
                    // returned false and the comment aweme exists. tryHandleClick runs only after
                    // the block check passes.
                    val commentInputAweme: Aweme? = ability.commentInput.commentInputAweme
                    if (!AwemePermissionUtils.isRestricted(commentInputAweme)) {
                        // awaitingInput is set once the aweme passes the restriction check, before
                        // canOpenInput is asked a second time.
                        ability.awaitingInput = true
                        val hint: CharSequence? = hintView.hint
                        if (ability.canOpenInput()) {
                            // clickAt is added as true on top of the args built from the edit
                            // text's hint.
                            val bundle: Bundle = ability.buildInputArgs(hint)
                            bundle.putBoolean("clickAt", true)
                            // The dialog is built from the bar's input view type, its keyboard
                            // callback and these args.
                            ability.showKeyboardDialog(
                                KeyboardDialogFragment.newInstance(
                                    ability.commentInput.commentInputViewType,
                                    ability.keyboardCallback(),
                                    bundle
                                )
                            )
                            return
                        }
                    }
                }
            }
        }
    }

    final override fun onClick(view: View?) {
        // Codes other than 0, 1 and 2 fall through to a plain return.
        when (`$t`) {
            0 -> `onClick$0`(this, view)
            1 -> `onClick$1`(this, view)
            2 -> `onClick$2`(this, view)
            else -> return
        }
    }
}
