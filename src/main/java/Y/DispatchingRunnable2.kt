/*
 * Holds four deferred actions behind one Runnable, chosen by the integer kind in run. target, arg
 * and extra carry each action's receiver, string and companion object. Each action is traced
 * between TraceLogger.begin and end with a fixed label. The dialog, monitor and ban kinds pass
 * throwables through ExceptionFilter and rethrow those it does not deem recoverable. The helpers
 * cast target and extra to the types they need, so an instance must be built with a kind that
 * matches its payload.
 */
package Y

import android.app.Activity
import android.content.Context
import app.ui.ActionCallback44
import app.ui.AppServices2
import app.ui.BanStateHolder
import app.ui.CoinTaskDialog
import app.ui.DialogHelper
import app.ui.DialogIconListener
import app.ui.DownloadMonitorReporter
import app.ui.EventParams20
import app.ui.EventTracker43
import app.ui.ExceptionFilter
import app.ui.ReceiverGuard
import app.ui.StringBuilderUtils
import app.ui.TextSheetBuilder
import app.ui.TraceLogger
import applinks.PointerDelta
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS386S0200000_27
import org.json.JSONObject
import unnamed.NoopListener

class DispatchingRunnable2(
    var target: Any?,
    var arg: String?,
    var extra: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Fills extra with NoopListener for callers that have only a context and a string.
     */
    constructor(context: Context, arg: String?, kind: Int)
            : this(context, arg, NoopListener, kind)

    // kind selects which deferred action this runnable performs
    override fun run() {
        // A kind outside 0 to 3 does nothing.
        when (kind) {
            0 -> showDialog(this)
            1 -> monitorEvent(this)
            2 -> tryTriggerBanWith(this)
            3 -> fetchDeferredAppLinkData(this)
        }
    }

    fun showDialog(runnable: DispatchingRunnable2) {
        TraceLogger.begin("LogoutVerifyEmailHandler@148e.showDialog\$1")
        try {
            runnable.showVerifyEmailDialog()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("LogoutVerifyEmailHandler@148e.showDialog\$1")
    }

    fun monitorEvent(runnable: DispatchingRunnable2) {
        TraceLogger.begin("DownloadMonitorReport@6c1b.monitorEvent\$1")
        // Here extra is the reporter, and arg and target are its two arguments, with target cast
        // to a JSONObject.
        try {
            (runnable.extra as DownloadMonitorReporter).reportEvent(
                runnable.arg,
                runnable.target as JSONObject
            )
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("DownloadMonitorReport@6c1b.monitorEvent\$1")
    }

    fun tryTriggerBanWith(runnable: DispatchingRunnable2) {
        TraceLogger.begin("UserBanAdapterServiceImpl@f71e.tryTriggerBanWith\$\$inlined\$runOnMain\$1")
        try {
            runnable.triggerSessionlessBan()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("UserBanAdapterServiceImpl@f71e.tryTriggerBanWith\$\$inlined\$runOnMain\$1")
    }

    fun fetchDeferredAppLinkData(runnable: DispatchingRunnable2) {
        TraceLogger.begin("AppLinkData@fc20.fetchDeferredAppLinkData\$1")
        // The labeled run block lets return@block leave only this block, so TraceLogger.end still
        // runs after a skip.
        kotlin.run block@{
            try {
                // No fetch is attempted if ReceiverGuard says to skip, or if the check itself
                // throws a recoverable throwable.
                if (ReceiverGuard.shouldSkip(runnable)) {
                    return@block
                }
            } catch (t: Throwable) {
                if (!ExceptionFilter.isRecoverable(t)) {
                    throw t
                }
                return@block
            }

            // Unlike the guard above, this catch does not consult ExceptionFilter, so even
            // non-recoverable throwables from the fetch are dropped.
            try {
                PointerDelta.fetch(
                    runnable.target as Context,
                    runnable.arg,
                    runnable.extra as PointerDelta.ServiceStub)
            } catch (t: Throwable) {
                // failures of the fetch are ignored
            }
        }
        TraceLogger.end("AppLinkData@fc20.fetchDeferredAppLinkData\$1")
    }

    /**
     * target must be an Activity. Shows a non-cancelable sheet with arg as its message and an
     * action button built from the activity and extra as an ActionCallback44, then tracks the
     * popup.
     */
    fun showVerifyEmailDialog() {
        val activity = target as Activity
        TextSheetBuilder(activity).run {
            iconItem = DialogIconListener(activity, R.raw.icon_color_tiktok_logo_dark)
            title = activity.getString(R.string.dvv)
            message = arg
            cancelable = false
            DialogHelper.actionButton(this, AwS386S0200000_27(activity, extra as ActionCallback44, 104))
            CoinTaskDialog(this).show()
        }
        EventParams20().apply {
            addParam("enter_from", "log_out")
            // The event is tracked right after show is called, whatever the user then does with
            // the sheet.
            EventTracker43.trackEventAll("show_verify_email_popup", params)
        }
    }

    /**
     * Records a sessionless ban with target as its details, logs a trigger event with extra as its
     * parameters, and then writes a log line that includes arg. Both maps come from unchecked
     * casts and may be null.
     */
    fun triggerSessionlessBan() {
        BanStateHolder.getState().recordBan("ban_type_sessionless_ban", target as Map<String, String>?)

        AppServices2.getServices()
            .logEvent("pns_ban_sessionless_ban_trigger", extra as Map<String, String>?)

        StringBuilderUtils.logMessage(
            StringBuilderUtils.newBuilder()
                .append("UserBan Triggered. BanType: ${"ban_type_sessionless_ban"}, ")
                .append("enterFromUrl: $arg")
        )
    }

    /**
     * Prefixes the kind, so kind 2 gives a string beginning with "2_".
     */
    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }
}
