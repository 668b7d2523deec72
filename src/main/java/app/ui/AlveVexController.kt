/*
 * Controls the in-app push popup, whose current window is held weakly in popupRef and read by the
 * showing checks and by route opening. showPopup picks a window class from the translucent flag
 * and the push style. It then builds a host where one is used, attaches a banner from the handler
 * for the message type, applies template action handlers, and shows the window. Dismissing,
 * posting and the companion's postPush do no work themselves; each hands a lambda object to
 * PushStreakChecker.post. handleMessageAction records how a message closed, keeping a per-strategy
 * list of user-cancel times in a key-value store.
 */
package app.ui

import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexBanStrategy
import com.ss.android.ugc.aweme.alvevex.api.model.AlveVexMessage
import com.ss.android.ugc.aweme.alvevex.settings.AlveVexConfig
import com.ss.android.ugc.aweme.alvevex.ui.AlveVexPopupWindow
import com.ss.android.ugc.aweme.utils.JsonParseUtils
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class AlveVexController : AlveVexWindowController {
    @JvmField
    var popupRef: WeakReference<AlveVexWindow>? = null

    /**
     * Trusts the referenced window first. If that window is missing or hidden, useCache true
     * answers false, while useCache false falls back to the shared
     * ViewVisibilityHelper5.isWindowShowing flag.
     */
    fun isPopupShowing(useCache: Boolean): Boolean {
        val p = popupRef?.get()
        if (p == null || !p.isShowing()) {
            if (useCache) return false
            if (!ViewVisibilityHelper5.isWindowShowing) return false
        }
        return true
    }

    override fun dismissByLabel(label: String, onDismiss: () -> Unit, shouldCallback: Boolean) {
        PushStreakChecker.post(DismissByLabelLambda(this, onDismiss, shouldCallback, label))
    }

    /**
     * A sheet window answers from its layout flag, which stays true until the hide animation
     * reaches its target. Popup and assem windows must be showing and carry message type 21.
     */
    fun isPopupTypeShowing(): Boolean {
        val p = popupRef?.get() ?: return false
        return when (p) {
            is AlveVexSheetWindow -> p.pushLayout.isShowing
            is AlveVexPopupWindow -> p.isShowing() && p.message.type == 21
            is AlveVexAssemWindow -> p.isShowing() && p.message.type == 21
            else -> false
        }
    }

    fun showPopup(context: HostActivity, message: AlveVexMessage, isUseTranslucentStatusBar: Boolean, onDismiss: () -> Unit) {
        val ctrl = this
        val msg = message
        val useTranslucent = isUseTranslucentStatusBar
        val activity = context
        // Because false is passed, the shared visibility flag alone can also lead to dismissing
        // the referenced window before it is replaced.
        if (ctrl.isPopupShowing(false)) {
            ctrl.popupRef?.get()?.dismiss()
        }
        // Translucent with new style gives an assem window, translucent with old style gives a
        // popup window, and non-translucent always gives a sheet window.
        val window: AlveVexWindow = if (useTranslucent) {
            if (PushStyle.useNewStyle()) AlveVexAssemWindow(activity, msg)
            else AlveVexPopupWindow(activity, msg)
        } else {
            AlveVexSheetWindow(activity, msg)
        }
        // Only the assem case gets no host, so window.show receives null there.
        val host = if (!useTranslucent || !PushStyle.useNewStyle()) {
            AlveVexHost(window, activity).also { h -> h.bindMessage(msg) }
        } else null
        // A handler that returns no banner skips both steps. Under the new style, the banner's
        // view factory is registered for its custom area.
        ClickHandlerRegistry.getHandler(msg.type)?.createBanner(ctrl, msg)?.also { banner ->
            if (host != null) host.attachBanner(banner)
            if (PushStyle.useNewStyle()) {
                val factory = banner.bannerView
                AlveVexAssemRegistry.registerTempCustomViewAssem(banner.customArea, factory)
            }
        }
        // Every handler under keys 1 and 3 is prepared, but it is applied only when the template's
        // matching side type is in ActionTypes.allowedTypes. All other keys are ignored.
        msg.uiTemplate?.also { tpl ->
            // key 1 handles the left action type, key 3 the right one
            (PushActionChecker.handlers.value as ConcurrentHashMap<*, *>).forEach { (key, value) ->
                when ((key as Number).toInt()) {
                    1 -> {
                        (value as PushActionHandler).prepare()
                        val h = if (ArrayUtils.indexOf(tpl.getLeftType(), ActionTypes.allowedTypes) >= 0) value else null
                        h?.applyTo(ctrl, msg)
                    }
                    3 -> {
                        (value as PushActionHandler).prepare()
                        val h = if (ArrayUtils.indexOf(tpl.getRightType(), ActionTypes.allowedTypes) >= 0) value else null
                        h?.applyTo(ctrl, msg)
                    }
                }
            }
            Unit
        }
        window.setOnDismissListener(DismissCallback(msg, onDismiss))
        window.show(host, msg)
        // popupRef is updated only after show returns, so checks made during show still see the
        // previous window.
        ctrl.popupRef = WeakReference(window)
    }

    override fun postPushMessage(message: AlveVexMessage, action: IntArray, isUseTranslucentStatusBar: Boolean, isForeground: Boolean) {
        val ctrl = this
        val msg = message
        val act = action
        val useTrans = isUseTranslucentStatusBar
        val fg = isForeground
        PushStreakChecker.post(PushPostLambda(ctrl, msg, act, useTrans, fg))
    }

    override fun openPushRoute(routeIndex: Int, message: AlveVexMessage, routeUrl: String) {
        val ctrl = this
        val msg = message
        val url = routeUrl
        // Falls back to the application context when the current activity is not a HostActivity.
        // Push type 3 and the current window are passed so the router can dismiss it.
        val ctx = (ActivityTracker.getCurrentActivity() as? HostActivity) ?: ViewHelper3.appContext
        AlveVexRouter.openRoute(url, ctx, ctrl.popupRef?.get(), 3, msg)
    }

    fun handleMessageAction(message: AlveVexMessage, isUserAction: Boolean, routeUrl: String) {
        val ctrl = this
        val msg = message
        val url = routeUrl
        AlveVexMessageValidator.validateMessage(msg)
        if (isUserAction) {
            PushStatusReporter.report(msg, PushCloseReason.CANCEL_BY_USER)
            // For a user cancel, the current time is added to the ban strategy's records. A copy
            // already stored under the strategy id is extended in preference to the message's own
            // strategy, and the result is written back under the same key.
            msg.getConfig()?.getFreqControlStrategy()?.getBanStrategy()?.also { ban ->
                val j = BanStrategyStore.keva().getString(BanStrategyStore.keyFor(ban.getId()), "")
                var obj: Any? = null
                // A parse failure is reported as JSON_PARSE_OBJECT, and obj stays null, so the
                // message's own strategy is used instead.
                try { obj = JsonParseUtils.fromJson(AlveVexBanStrategy::class.java, j) } catch (t: Throwable) { val e = Result.failure<AlveVexBanStrategy?>(t).exceptionOrNull(); if (e != null) PushErrorReporter.reportError(null, PushErrorType.JSON_PARSE_OBJECT, e.message) }
                val saved = obj as AlveVexBanStrategy?
                if (saved != null) {
                    val records = saved.getRecords() ?: emptyList()
                    val max = (AlveVexConfig.maxRecordsSetting.value as Number).toInt()
                    val fr = FreqRecords(records, max)
                    fr.addRecord(System.currentTimeMillis())
                    saved.setRecords(fr.records)
                    BanStrategyStore.keva()
                        .storeString(BanStrategyStore.keyFor(ban.getId()), ViewVisibilityHelper5.toJson(saved))
                } else {
                    val records = ban.getRecords() ?: emptyList()
                    val max = (AlveVexConfig.maxRecordsSetting.value as Number).toInt()
                    val fr = FreqRecords(records, max)
                    fr.addRecord(System.currentTimeMillis())
                    ban.setRecords(fr.records)
                    BanStrategyStore.keva()
                        .storeString(BanStrategyStore.keyFor(ban.getId()), ViewVisibilityHelper5.toJson(ban))
                }
            }
        } else {
            // Erasing the stored strategy means the next user cancel starts again from the records
            // carried in the message.
            msg.getConfig()?.getFreqControlStrategy()?.getBanStrategy()?.also { ban ->
                val k = ban.getId()
                BanStrategyStore.keva().erase(BanStrategyStore.keyFor(k))
            }
            PushStatusReporter.report(msg, PushCloseReason.DISAPPEAR)
        }
        ClickTracker7.trackClick(msg.getType(), msg, isUserAction, url)
        PushErrorReporter.reportHandled(msg, isUserAction)
        // popupRef is cleared here only when this setting is true; otherwise the weak reference is
        // kept.
        if (LazySetting5917.setting.value as Boolean) ctrl.popupRef = null
    }

    companion object {
        @JvmStatic
        fun postPush(ctrl: AlveVexController, message: AlveVexMessage, shouldForce: Boolean = false, host: AlveVexHost? = null) {
            val msg = message
            PushStreakChecker.post(PostPushLambda(host, msg, ctrl, shouldForce))
        }
    }
}
