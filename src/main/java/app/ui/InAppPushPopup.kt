/*
 * Shows an in-app push as a full-width popup window with a message, an optional icon and an
 * optional button, hosted inside a pull-up layout. The constructor inflates the layout, fills it
 * from the push and configures the window. Clicks on the ok view and close clicks each log an
 * event, and the ok click also opens the push's jump link when present; both then go through
 * dismissWithReport. That method closes the window only under its guards, and it notifies the
 * touch point API in every case. dismiss clears the shared isPopupShowing flag and queues a
 * re-emit of the push before the window closes.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.touchpoint.api.model.InAppPush
import com.bytedance.touchpoint.api.touchpoint.ITouchPointModuleService
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.util.HashMap
import java.util.LinkedHashMap

class InAppPushPopup(val activity: Activity, val push: InAppPush) :
        BasePopupWindow(activity), PullUpListener, View.OnClickListener {

    /**
     * Guard read by dismissWithReport: while true, the window is not dismissed there. onCloseClick
     * resets it to false before dismissing.
     */
    var isClosing = false
    var startTime = 0L

    val durationMs = 5000
    /**
     * Inflated with a null parent, so the window's width and height are set explicitly at the end
     * of init.
     */
    val rootView: View = ViewUtils.inflate(
        R.layout.fw_,
        ViewUtils.getSystemService(getSafeContext(), Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null
    )

    val pullUpLayout: PullUpLayout = rootView.findViewById(R.id.ru4)
    val okView: View = rootView.findViewById<View>(R.id.t3_)
    /**
     * Assigned at the end of init; when run, it calls dismissWithReport(false), which reports the
     * dismissal as not manual.
     */
    val dismissRunnable: Runnable

    init {
        val icon: TuxImageView = rootView.findViewById(R.id.jlq)
        val messageTv: TuxTextView = rootView.findViewById(R.id.message_tv)
        val okBtn: TuxTextView = rootView.findViewById(R.id.iof)

        // Only the presence of bgColor is checked; the fill comes from theme attribute R.attr.ix,
        // with 12dp rounded corners.
        if (this.push.bgColor != null) {
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = ScreenUtils.dp2px(12f, activity)
                setColor(ThemeAttrs.resolveColor(R.attr.ix, okView.context))
            }
            okView.background = drawable
        }

        // onClick acts only on the view whose id is R.id.t3_, which is okView.
        ViewUtils.setClickListener(this, okView)
        pullUpLayout.targetView = okView
        pullUpLayout.setPullUpListener(this)
        pullUpLayout.setInternalTouchEventListener(PullUpTouchListener(this))

        // fill window data
        val text: String = push.content?.text ?: ""
        messageTv.text = text
        messageTv.setTextColor(ThemeAttrs.resolveColor(R.attr.ji, getSafeContext()))
        // Falls back to font 41 when content or its size is null.
        messageTv.setTuxFont(push.content?.size ?: 41)

        // The button is hidden when its text is null or empty, for example when push.button itself
        // is null.
        fun shouldHideButton(): Boolean {
            return push.button?.content?.text.isNullOrEmpty()
        }

        if (!shouldHideButton()) {
            ViewUtils.setVisibility(okBtn, View.VISIBLE)
            okBtn.text = push.button?.content?.text ?: activity.getString(R.string.g7x)
            okBtn.setTuxFont(push.button?.content?.size ?: 72)
            // Sizes the visible button at a minimum of 72dp wide and 32dp high, with 12dp of
            // horizontal padding and none vertically.
            okBtn.minWidth = DimenUtils.toPixels(DpConverter.dp(72))
            okBtn.layoutParams.height = DimenUtils.toPixels(DpConverter.dp(32))
            okBtn.setPadding(
                DimenUtils.toPixels(DpConverter.dp(12)),
                0,
                DimenUtils.toPixels(DpConverter.dp(12)),
                0
            )
            okBtn.setTextColor(ThemeAttrs.resolveColor(R.attr.ix, okBtn.context))
            val okBtnBg = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = ScreenUtils.dp2px(5f, activity)
                setColor(
                    ThemeAttrs.resolveColor(R.attr.jc, okBtn.context)
                )
            }
            okBtn.background = okBtnBg
        } else {
            ViewUtils.setVisibility(okBtn, View.GONE)
        }
        // An empty icon string leaves the layout's own image in place.
        if (push.icon.isNullOrEmpty().not() && push.icon != null) {
            icon.setImageURI(push.icon)
        }

        dismissRunnable = Runnable {
            dismissWithReport(false)
        }

        // Window setup: transparent background, full screen width and wrap-content height;
        // update() applies these after the content view is set.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = rootView
        width = ScreenUtils.getScreenWidth(getSafeContext())
        height = WindowManager.LayoutParams.WRAP_CONTENT
        update()

        animationStyle = R.style.abz
    }

    override fun onPullUp() {

    }

    /**
     * Logs a "close" click event when the touch point API is available. It then dismisses with
     * isManual set to true, but only while the window is showing.
     */
    override fun onCloseClick() {
        isClosing = false
        if (isShowing) {
            //report
            ActivityStack.getTouchPointApi()?.let {
                val data = LinkedHashMap<String, String?>()
                data["button_name"] = "close"
                data["type"] = push.control?.type.toString()
                data["name"] = push.inAppPushName ?: ""
                data["task_id"] = push.taskIds ?: ""
                data["region"] = (ActivityStack.getCachedTask(0) as HostAppAbility?)?.getRegion()
                it.logEvent("inapp_push_click", data)
            }
            dismissWithReport(true)
        }
    }

    /**
     * Prefers the host context from cached task 0. If that task is missing, or returns no context,
     * it falls back to the content view's context.
     */
    fun getSafeContext(): Context {
        return (ActivityStack.getCachedTask(0) as HostAppAbility?)?.getHostContext() ?: contentView.context
    }

    /**
     * The window closes only when it is showing, not closing, and the activity is not finishing.
     * Exceptions are swallowed so that the onPopupDismiss notification below still runs. The
     * boolean from MethodIDManager.LJI decides whether LJ is called on exit.
     */
    fun dismissWithReport(isManual: Boolean) {
        val traced = MethodIDManager.LJI(71868)
        if (isShowing && !isClosing) {
            try {
                val activity = activity
                if (!activity.isFinishing) {
                    // The swipe animation starts before dismiss(), so the content moves while the
                    // window closes.
                    pullUpLayout.animateSwipe(0.0f, true)
                    dismiss()
                }
            } catch (_: Exception) {
            }
        }
        // Runs whether or not the window was dismissed above, passing isManual as the string
        // "true" or "false".
        ActivityStack.getTouchPointApi()?.let {
            val data = LinkedHashMap<String, String>()
            data["isManual"] = isManual.toString()
            it.onPopupDismiss(false, data)
        }
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    /**
     * Clears the shared showing flag before closing. The re-emit is posted to TaskExecutor, so it
     * does not run within this call.
     */
    override fun dismiss() {
        val traced = MethodIDManager.LJI(72050)
        isPopupShowing = false
        TaskExecutor.execute {
            ContentReporter.INSTANCE.reemit(push)
        }
        super.dismiss()
        if (traced) {
            MethodIDManager.LJ()
        }
    }

    /**
     * Order of the ok flow: throttle check, click log, touch point event, clickedOk flag, link
     * opening, then dismissal. A throttled click returns before any of these steps.
     */
    override fun onClick(v: View?) {
        v?.let { view ->
            if (view.id == R.id.t3_) {
                if (ClickThrottle.shouldThrottle(view)) {
                    return
                }
                ActivityStack.getTouchPointApi()?.let {
                    val data = LinkedHashMap<String, String?>()
                    data["button_name"] = "ok"
                    data["type"] = push.control?.type.toString()
                    data["name"] = push.inAppPushName ?: ""
                    data["task_id"] = push.taskIds ?: ""
                    data["region"] = (ActivityStack.getCachedTask(0) as HostAppAbility?)?.getRegion()
                    it.logEvent("inapp_push_click", data)
                }

                // The detailed event is built only when touchPointName is non-empty.
                if (!push.touchPointName.isNullOrEmpty()) {
                    val params: LinkedHashMap<String, String> = linkedMapOf()
                    params["click_position"] = "ok"
                    params["sub_type"] = push.control?.type.toString()
                    params["task_key"] = push.control?.taskName ?: ""

                    try {
                        val eventParams: HashMap<String, String?> = linkedMapOf()
                        eventParams["touch_point_id"] = push.touchPointId.toString()
                        eventParams["touch_point_name"] = push.touchPointName
                        eventParams["launch_plan_id"] = push.launchPlanId.toString()
                        eventParams["touch_point_ab_versions"] = push.abVersions.toString()
                        eventParams["region"] = (ActivityStack.getCachedTask(0) as HostAppAbility?)?.getRegion()

                        eventParams["cold_start_cnt"] =
                            ColdBootStats.coldStartCount.toString()
                        eventParams["is_login"] = if (LoginStatus.isLoggedIn()) "1" else "0"
                        // Extras go in first, and the webview keys and params entries go in after
                        // them. So if extras holds "click_position" = "x", the logged value is
                        // still "ok".
                        push.extras?.let {
                            eventParams.putAll(it)
                        }

                        // 是否已经预热
                        eventParams["webview_has_warm_up"] =
                            if (WebViewWarmIp.isEnable()) "1" else "0"

                        eventParams["webview_start_chromium_task_finished"] =
                            if ((ActivityStack.getCachedTask(1003) as BaseHomeAbility?)?.isStartChromiumTaskFinished() == true) "1" else "0"
                        eventParams["webview_warm_up_task_finished"] =
                            if ((ActivityStack.getCachedTask(1003) as BaseHomeAbility?)?.isWarmUpTaskFinished() == true) "1" else "0"

                        eventParams.putAll(params)

                        // Id 4 adds feed tracking params and the total video view count. Id 2 asks
                        // the module service to refresh task status and logs an empty task_status.
                        if (push.touchPointId == 4) {
                            eventParams.putAll(FeedEventParams.getTrackingParams())
                            eventParams["vv_cnt_total"] =
                                ColdBootStats.videoViewCountTotal.toString()
                        }

                        if (push.touchPointId == 2) {
                            val service = pluggableSpi(ITouchPointModuleService::class.java)
                            service?.refreshTaskStatus()
                            eventParams["task_status"] = ""
                        }

                        ActivityStack.getTouchPointApi()?.logEvent("touch_point_click", eventParams)
                        BubbleHelper.logClick(push, params["click_position"].toString())
                    } catch (e: Exception) {
                        ViewUtils.logException(e)
                    }
                }

                // Stored on the companion object, so the flag is shared by every popup instance
                // and is not reset in the code here.
                clickedOk = true
                push.jumpLink?.let {
                    // Uses "inAppPush" as the name when touchPointName is null, and passes the
                    // push extras along.
                    LinkOpener.openLink(
                        activity,
                        push.touchPointId,
                        it,
                        push.touchPointName ?: "inAppPush",
                        false,
                        push.extras
                    )
                }
                dismissWithReport(true)
            }
        }
    }

    companion object {

        /**
         * JvmStatic gives Java callers static accessors. The flag is process-wide and is cleared
         * in dismiss.
         */
        @JvmStatic
        var isPopupShowing: Boolean = false

        var clickedOk = false
    }
}
