/*
 * Decides whether the offline-mode guide push may be shown, sends it through AlveVex as push type
 * 1008, and handles the window that AlveVex opens for it. Each entry point runs the same
 * canShowPopup gate first: onShow, tryTriggerPopupPush and shouldHandleMessage.
 * tryTriggerPopupPush must run before a click can act, because it stores the enterMethod that
 * onClickButton needs. interceptAlveVexShow runs when the push is displayed. It stores the window
 * controller, which the countdown, the first swipe and the OK click later use to hide the window.
 * It also writes the show time and count to prefs, and the gate reads those values back.
 */
package app.ui

import android.graphics.drawable.LayerDrawable
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexConfig
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexUITemplate
import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeSwitchComponent
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OfflineModeGuidePusher(val component: OfflineModeSwitchComponent) :
    BaseHideListener(),
    AlveVexHandler4,
    PageChangeListener10 {

    @Volatile
    var showJob: Job? = null
    /**
     * Holds the countdown started in onShow. While it is still active, further onShow calls do not
     * start a second countdown.
     */
    @Volatile
    var popupJob: Job? = null
    /**
     * Set only by tryTriggerPopupPush. onClickButton ignores the OK action while this is null, and
     * it is logged and reported when the push is shown.
     */
    var enterMethod: EnterMethod2? = null
    var awemeId: String? = null
    /**
     * Assigned only in interceptAlveVexShow, so every hide call before the first shown push does
     * nothing.
     */
    var windowController: AlveVexWindowController? = null

    /**
     * Must match the 1008 passed to AlveVexSender in tryTriggerPopupPush.
     */
    override val pushTypeIds: IntArray = intArrayOf(1008)

    override fun onShow() {
        // The condition event is posted only for an active page. It is posted even when the gate
        // below then refuses the popup.
        if (!component.isPageActive()) return
        OfflineModeSwitchComponent.eventBus.post(OfflineModePushConditionEvent(this))
        if (!canShowPopup()) return
        if (popupJob?.isActive == true) return
        OfflineModeSwitchComponent.eventBus.logDebug { "win onShow" }
        val viewPagerHost = component.viewPagerAbility()
        awemeId = viewPagerHost?.currentAweme()?.aid
        val duration = PushConfigSettings.config().loadmore_count_down_duration_milli
        val onCountDownEnd = {
            showPopupWithReason("onShow")
        }
        // Counts down on the UI dispatcher before running the callback
        popupJob = CoroutineScopeFactory2.create(CoroutineDispatchers.ui).launch {
            delay(duration)
            onCountDownEnd()
        }
    }

    override fun onHide() {
    }

    /**
     * Despite its name, this method posts the expose event and then asks the stored controller to
     * hide the window, passing source as the reason. It runs after the onShow countdown and on the
     * first swipe of each scroll gesture.
     */
    fun showPopupWithReason(source: String) {
        OfflineModeSwitchComponent.eventBus.post(OfflineModePopupExposeEvent(this))
        // Does nothing until interceptAlveVexShow has stored a controller.
        windowController?.hide(source, null, false)
    }

    /**
     * This re-runs the full gate, so each incoming message also posts an AutoPopupOpenEvent.
     */
    override fun shouldHandleMessage(message: AlveVexMessage): Boolean {
        return canShowPopup()
    }

    /**
     * enterMethod is stored before the context check. If no context is found, nothing is sent but
     * a later OK click can still use the method. The icon is 28dp on a 48dp background with the
     * largest possible corner radius.
     */
    fun tryTriggerPopupPush(method: EnterMethod2) {
        OfflineModeSwitchComponent.eventBus.logInfo("2 tryTriggerPopupPush enterMethod $method")
        if (!canShowPopup()) return
        enterMethod = method
        val context = FragmentUtils2.findContext(component)
        if (context != null) {
            val iconBuilder = TuxIconBuilder()
            iconBuilder.height = RoundUtils.roundToInt(DimenUtils.dp(28))
            iconBuilder.width = RoundUtils.roundToInt(DimenUtils.dp(28))
            iconBuilder.iconRes = R.raw.icon_cloud_play_fill
            iconBuilder.colorAttr = R.attr.adl
            val icon: TuxIconDrawable = iconBuilder.build(context)
            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.width = RoundUtils.roundToInt(DimenUtils.dp(48))
            backgroundBuilder.height = RoundUtils.roundToInt(DimenUtils.dp(48))
            backgroundBuilder.colorRes = R.attr.ar8
            backgroundBuilder.cornerRadius = Float.MAX_VALUE
            val layered: LayerDrawable = RtlUtils4.withBackground(icon, backgroundBuilder.build(context))
            val config = AlveVexConfig(0L, null, 0, null, Int.MAX_VALUE)
            val icons = Collections.singletonList(layered)
            val hintTitle = context.resources.getString(R.string.lvs)
            val desc = context.resources.getString(R.string.lvr)
            val template = AlveVexUITemplate(
                0, null, 0, 0, 0, 0, null, null, null, null, null,
                null, null, icons, null, 48, 48, 0.0f, 0.5f, null, 20, 20, null, false, -3, 3, null, 0, 0, 2, false, 0,
                0, 0, 0, 0, null, null, hintTitle, null, 2, null, 3, desc, null, 36, 48, 4, 0, null, null, 0.5f,
                null, true, 0, null, null, null, 12, null, null, null, null, null, 0
            )
            val exposeData = mutableMapOf("business_tag" to "Product")
            // The first argument, 1008, is the same id listed in pushTypeIds, so this handler
            // receives the push it sends.
            AlveVexSender(1008, "offline_mode_user_guide_toast", config, template, exposeData, null, 396).send()
        }
    }

    override fun shouldSkip(message: AlveVexMessage): Boolean {
        return false
    }

    override fun onBeforePageChange() {
    }

    @Volatile
    var swipeTriggered = false

    /**
     * State 0 is the idle scroll state and re-arms the flag. The first non-idle state of each
     * gesture hides the window once, not on every state change.
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (state == 0) {
            swipeTriggered = false
            return
        }
        if (!swipeTriggered) {
            swipeTriggered = true
            showPopupWithReason("swipe video")
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrolledEnd(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onScrollToItemStart(position: Int) {
    }

    override fun onScrollToItemStart(position: Int, callIndexChange: Boolean) {
    }

    /**
     * Only this single-argument overload posts the page exposure event. The two-argument overload
     * does nothing.
     */
    override fun onPageSelected(position: Int) {
        OfflineModeSwitchComponent.eventBus.post(PageExpoEvent(this))
    }

    override fun onPageSelected(position: Int, fromUser: Boolean) {
    }

    override fun onPageUnSelected(params: PageUnSelectedParams) {
    }

    /**
     * Action 3 is handled only when a method was stored. It dismisses for that method, shows a
     * toast, reports a click if a message is present, hides the window and returns true to mark
     * the action consumed. Any other case returns false.
     */
    override fun onClickButton(action: Int, message: AlveVexMessage?): Boolean {
        val method = enterMethod
        if (action == 3 && method != null) {
            component.dismissFor(method)
            ToastHelper.showToast(FragmentUtils2.findContext(component), R.string.lvt, null)
            if (message != null) {
                AlveVexServiceProxy.proxy.reportAction(AlveVexAction.CLICK, message, "click", 3)
            }
            windowController?.hide("click ok", null, false)
            return true
        }
        return false
    }

    /**
     * This method returns null rather than a custom banner. Its work is the side effects: storing
     * the controller, updating the prefs the gate reads, and reporting the show.
     */
    override fun interceptAlveVexShow(
        controller: AlveVexController,
        pushData: AlveVexMessage
    ): CustomAlveVexBanner? {
        OfflineModeSwitchComponent.eventBus.logEvent("3 interceptAlveVexShow, enterMethod $enterMethod", null)
        windowController = controller
        val pref = LocalPushPrefs.prefs()
        pref.putLong("last_trigger_push_time", System.currentTimeMillis())
        // The read and the write are separate calls, so the count goes up by exactly one per shown
        // push, starting from 0 if the key is absent.
        pref.putInt("local_push_count", pref.getInt("local_push_count", 0) + 1)
        val aweme = component.viewPagerAbility()?.currentAweme()
        OfflineModeReporter.report(
            "show_offline_mode_guide_toast",
            "homepage_hot",
            enterMethod?.value,
            aid = aweme?.aid
        )
        return null
    }

    override fun canShowAlveVex(pushData: AlveVexMessage): Boolean {
        return !AlveVexServiceProxy.proxy.isBlocked(false)
    }

    /**
     * The popup is allowed only when the page is user-visible, pushes are allowed, offline mode is
     * not already enabled, the show count is under the cap and the interval has passed. For
     * example, with a cap of 3, counts 0 to 2 pass. With 24 hours, at least 86,400,000 ms must
     * separate now from the last show. An absent time reads as 0 and always passes.
     */
    fun canShowPopup(): Boolean {
        val enabled = OfflineModeTask2.offlineEnabled
        val visible = component.rootAbilityHolder.value?.userVisibleHint == true
        val allow = component.pushAllowed
        val withinDaily = LocalPushPrefs.prefs().getInt("local_push_count", 0) < PushConfigSettings.config().single_user_max_push_cnt
        // The Long literal keeps the hours-to-milliseconds product in Long arithmetic.
        val withinInterval = System.currentTimeMillis() - LocalPushPrefs.prefs().getLong("last_trigger_push_time", 0) >= PushConfigSettings.config().push_interval_hours * 3600000L
        val allowed = visible && allow && withinDaily && !enabled && withinInterval
        OfflineModeSwitchComponent.eventBus.post(AutoPopupOpenEvent(allowed))
        return allowed
    }
}
