/*
 * Drives a push-off feedback bottom sheet held in a single shared object. tryShowDialog gates on a
 * block check, a remote setting and a stored next-show time. It then asks the lazily created
 * presenter to fetch reasons and keeps the activity only weakly. The presenter's reply arrives
 * through onReasonsFetched or onCancel, and both clear the presenter and pendingEnterFrom.
 * onReasonsFetched moves the next-show time forward, logs a show event and builds the sheet with
 * this object as its callback. onSubmitResult shows a success or error toast on the remembered
 * activity.
 */
package app.ui

import android.app.Activity
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.setting.serverpush.model.FetchPushOffReasonsResp
import com.ss.android.ugc.aweme.setting.serverpush.ui.PushOffReasonBottomSheetFragment
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

/**
 * Manager for the PushOffReason popup dialog.
 *
 * This is an `object` (singleton); it handles:
 * - Checking the setting and the next allowed show time
 * - Fetching reasons from the presenter
 * - Showing the BottomSheet dialog
 * - Showing the result Toast
 */
object PushOffReasonDialogManager : PushOffReasonResultCallback, PushOffDialogEntry {

    /**
     * The presenter is created on the first getValue call and then reused, and clear3 runs after
     * each reply.
     */
    val presenterLazy = LazyFactory2.lazyValue { BasePresenter5() }
    val pushPreferences = PushPreferences()
    /**
     * Label for the show event. It is reset to null once a reply or cancel arrives.
     */
    var pendingEnterFrom: String? = null
    /**
     * Held weakly so the shared object does not keep a finished activity alive, and every use
     * handles a cleared reference.
     */
    var activityRef: WeakReference<Activity>? = null

    // -- PushOffReasonResultCallback --

    override fun onCancel() {
        val activity = activityRef?.get()
        if (activity != null) {
            val toastBuilder = ToastBuilder6(activity)
            toastBuilder.setText(R.string.push_off_reason_error)
            toastBuilder.show()
        }
        presenterLazy.getValue().clear3()
        pendingEnterFrom = null
    }

    // -- PushOffDialogEntry --

    override fun tryShowDialog(activity: Activity) {
        if (UserUtils.isPushOffDialogBlocked()) return
        val manager = SettingsManager.LIZLLL()
        if (!manager.LIZ("show_feedback_dlg_4_push_off_reasons", false)) return
        // A missing key reads as 0, so the first attempt always passes this gate. Later attempts
        // wait until the millisecond time written by onReasonsFetched.
        if (System.currentTimeMillis() < pushPreferences.storage.getLong("key_next_push_off_dialog_showtime", 0L)) return

        val presenter = presenterLazy.getValue()
        presenter.view = this
        presenter.fetchReasons()
        pendingEnterFrom = "follow_new_video_push"
        activityRef = WeakReference(activity)
    }

    // -- PushOffReasonResultCallback --

    override fun onReasonsFetched(resp: FetchPushOffReasonsResp) {
        val data = resp.data ?: return

        // Store next popup time (interval * 1000 after now)
        val nextShowTime = System.currentTimeMillis() + data.interval * 1000
        pushPreferences.storage.storeLong("key_next_push_off_dialog_showtime", nextShowTime)

        // Track push_feedback_pop_up_show event
        val label = pendingEnterFrom ?: ""
        val params = EventParamsBuilder()
        params.appendParam("enter_from", "push_setting_page")
        params.appendParam("label", label)
        EventReporter.onEventV3("push_feedback_pop_up_show", params.params)

        // Show bottom sheet dialog if activity is still alive
        val activity = activityRef?.get()
        // The interval is stored and the event is logged even when the activity is gone or is not
        // a HostActivity. Only the sheet itself is skipped in that case.
        if (activity is HostActivity) {
            val enterParams = PushSettingEventParams("settings_page", "manual", null)
            val fromStr = pendingEnterFrom
            val sheet: PushOffReasonBottomSheetFragment? =
                PushOffReasonSheetFactory.create(activity, enterParams, fromStr ?: "", data)
            if (sheet != null) {
                // The sheet holds this object only weakly.
                sheet.callback = WeakReference(this)
            }
        }

        presenterLazy.getValue().clear3()
        pendingEnterFrom = null
    }

    override fun onSubmitResult(success: Boolean) {
        val activity = activityRef?.get() ?: return
        // A failed submit reuses the same error text as onCancel.
        if (!success) {
            val toastBuilder = ToastBuilder6(activity)
            toastBuilder.setText(R.string.push_off_reason_error)
            toastBuilder.show()
            return
        }
        val toastBuilder = ToastBuilder6(activity)
        toastBuilder.setMessage(activity.getString(R.string.push_off_reason_submitted))
        toastBuilder.setIcon(R.raw.icon_tick_fill_small)
        toastBuilder.setIconTint(R.attr.push_off_reason_tick_tint)
        toastBuilder.show()
    }

}
