/*
 * Dispatches one of 18 account-related callbacks chosen by kind, casting the stored target and the
 * argument p to the types that branch expects. If the pairing is wrong, the cast throws
 * ClassCastException. Most branches act on I18nSettingManageMyAccountActivity: they record how
 * dialogs were dismissed, enable or disable the switch-account and account items, apply loaded
 * account attributes and open the appeal page. The other branches fill an is_ecommerce parameter,
 * publish a LiveModelHolder value, turn an error code into a toast and result, or start a logout.
 * Every branch returns Unit or null, so callers get no meaningful result, and any kind outside 0
 * to 17 returns null without touching target.
 */
package Y

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import X.AccountErrorHandler
import X.DialogHolder5
import X.DialogUtils2
import X.DismissReason3
import X.EventParams7
import X.LiveModelHolder
import X.MobileNoticeCallback
import X.ParamsBuilder
import X.ScanPresenter
import X.ServiceLocator31
import X.ToastBuilder2
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.setting.AccountAttributesApiResponse
import com.ss.android.ugc.aweme.setting.I18nSettingManageMyAccountActivity
import com.ss.android.ugc.tiktok.lite.R

/**
 * Lambda for account callbacks; [kind] selects the callback.
 */
public class AccountCallbackLambda(
    public var target: Any?,
    public val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(p: Any?): Any? = when (kind) {
        // Kind 0 and kind 14 do the same thing on different builder types: the string argument is
        // stored under the is_ecommerce key.
        0 -> {
            val pb = target as EventParams7; val v = p as String
            pb.putString("is_ecommerce", v)
            Unit
        }
        1 -> {
            val fl = target as ScanPresenter; val closing = p as Boolean
            // The boolean argument is copied straight into scanEnabled, so true enables scanning
            // and false disables it.
            fl.scanEnabled = closing
            null
        }
        2 -> {
            val act = target as I18nSettingManageMyAccountActivity
            val v = p as Boolean
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // Only the consent flag changes here, and nothing is tracked or redrawn.
            act.needSmsConsent = v
            null
        }
        3 -> { // tracks how the dialog was dismissed
            val cb = target as MobileNoticeCallback; val result = p as DialogHolder5
            val reason = result.dismissValue
            // Only two dismissal outcomes are tracked. A null dismissValue is logged as CLOSE, and
            // the string "button_close" is logged as X_OUT. Any other value, such as a different
            // string or a non-string, records nothing. Kind 13 repeats this logic but passes false
            // as the first trackAction argument.
            when {
                reason == null -> cb.activity.trackAction(true, DismissReason3.CLOSE, null)
                reason is String && TextUtils.equals("button_close", reason) ->
                    cb.activity.trackAction(true, DismissReason3.X_OUT, null)
            }
            null
        }
        4 -> {
            val act = target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // Kind 4 is the counterpart of kinds 8 and 11: it tracks CHANGE with true and enables
            // switching, while kinds 8 and 11 pass false and disable it.
            act.trackAction(true, DismissReason3.CHANGE, null)
            act.setSwitchAccountEnabled(true)
            Unit
        }
        5 -> { // applies the loaded account attributes to the passkey and password items
            val act = target as I18nSettingManageMyAccountActivity; val resp = p as AccountAttributesApiResponse
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // For any response whose message is not exactly "success", invoke returns at once. In
            // that case even accountAttributes keeps its previous value.
            if (!resp.message.equals("success")) return Unit
            val data = resp.data
            // A successful response with null data still replaces the stored attributes with null,
            // but leaves hasPassword and the subtitles unchanged.
            act.accountAttributes = data
            if (data != null) {
                act.hasPassword = data.passwordExists
                // The password flag is cached in shared preferences even when itemsFrozen stops
                // the subtitles from updating.
                SharePrefCache.inst().getUserHasPassword().setValue(act.hasPassword)
                if (!act.itemsFrozen) {
                    act.passkeyItem?.setSubtitle(if (data.passkeyExists) act.getString(R.string.ve) else act.getString(R.string.vf))
                    // If a password exists, the password subtitle is cleared to an empty string;
                    // otherwise it shows the vx string. The passkey subtitle always switches
                    // between ve and vf.
                    act.passwordItem?.setSubtitle(if (data.passwordExists) "" else act.getString(R.string.vx))
                }
            }
            Unit
        }
        6 -> {
            val act = target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            // Kinds 6, 9 and 12 only toggle the account items and record no tracking.
            act.setAccountItemsEnabled(true)
            Unit
        }
        7 -> { // opens the appeal page, falling back to the in-app webview
            val act = target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            val uri = UriProtector.parse(act.appealInfo.appealUrl)
            val intent = Intent("android.intent.action.VIEW", uri)
            intent.addFlags(268435456)
            intent.addCategory("android.intent.category.BROWSABLE")
            try {
                // Starting the external viewer can fail with ActivityNotFoundException when no app
                // handles the URL. The catch then opens the same parsed URL through the //webview
                // route instead.
                I18nSettingManageMyAccountActivity.startActivityTraced(act, intent)
            } catch (e: ActivityNotFoundException) {
                val route = SmartRouter.buildRoute(act, "//webview")
                route.withParam(UriProtector.parse(act.appealInfo.appealUrl))
                route.open()
            }
            null
        }
        8 -> {
            val act = target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            act.trackAction(false, DismissReason3.CHANGE, null)
            act.setSwitchAccountEnabled(false)
            Unit
        }
        9 -> {
            val act = target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            act.setAccountItemsEnabled(false)
            Unit
        }
        10 -> {
            val act = target as I18nSettingManageMyAccountActivity
            // needUpdateUi is set before the verification flow starts, so the flag is already true
            // when that flow returns.
            act.needUpdateUi = true
            act.trackAction(false, DismissReason3.VERIFY, null)
            // Verification is requested for pendingEmail with an empty Bundle of extras.
            ServiceLocator31.accountService().verifyEmail(act, act.pendingEmail, Bundle(), null)
            Unit
        }
        11 -> {
            val act = target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            act.trackAction(false, DismissReason3.CHANGE, null)
            act.setSwitchAccountEnabled(false)
            Unit
        }
        12 -> {
            val act = target as I18nSettingManageMyAccountActivity
            val pageId = I18nSettingManageMyAccountActivity._pnsPageId
            act.setAccountItemsEnabled(false)
            Unit
        }
        13 -> { // tracks how the dialog was dismissed
            val act = target as I18nSettingManageMyAccountActivity; val result = p as DialogHolder5
            val tag = I18nSettingManageMyAccountActivity._pnsPageId
            val reason = result.dismissValue
            when {
                reason == null -> act.trackAction(false, DismissReason3.CLOSE, null)
                reason is String && TextUtils.equals("button_close", reason) ->
                    act.trackAction(false, DismissReason3.X_OUT, null)
            }
            null
        }
        14 -> {
            val pb = target as ParamsBuilder; val v = p as String
            pb.putString("is_ecommerce", v)
            Unit
        }
        15 -> { // stores the value and publishes it unless deferred
            val holder = target as LiveModelHolder
            if (holder.deferred) {
                holder.deferredValue = p
            } else {
                // When deferred is true, the value is only kept in deferredValue and observers are
                // not notified. Otherwise the value is stored and pushed to liveData.
                holder.value = p
                val h = target as LiveModelHolder
                // LiveData.setValue must run on the main thread, so background callers go through
                // postValue, which delivers the value later on the main thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    h.liveData.setValue(h.value)
                } else {
                    h.liveData.postValue(h.value)
                }
            }
            Unit
        }
        16 -> { // shows a toast for the error code, then dismisses the dialog and reports the code
            val eh = target as AccountErrorHandler; val v = p as Int
            // The code chooses the toast text. Codes 2002 and 2004 show ldd, 2003 shows ldc, 2006
            // shows is7, and any other code, for example 1, shows ldb.
            if (v != 2004 && v != 2002) {
                if (v == 2003) {
                    var toast = ToastBuilder2(eh.host.context)
                    toast.setText(eh.host.context.resources.getString(R.string.ldc))
                    toast.show()
                } else if (v == 2006) {
                    var toast = ToastBuilder2(eh.host.context)
                    toast.setText(eh.host.context.resources.getString(R.string.is7))
                    toast.show()
                } else {
                    var toast = ToastBuilder2(eh.host.context)
                    toast.setText(eh.host.context.resources.getString(R.string.ldb))
                    toast.show()
                }
            } else {
                var toast = ToastBuilder2(eh.host.context)
                toast.setText(eh.host.context.resources.getString(R.string.ldd))
                toast.show()
            }
            // Whatever the code, the dialog is dismissed if present and the same code is passed on
            // to the host callback with a null second argument.
            val dlg = eh.host.dialog
            if (dlg != null) DialogUtils2.dismiss(dlg)
            val cb = eh.host.callback
            if (cb != null) cb.onResult(v, null)
            null
        }
        17 -> {
            val b = target as Bundle
            // The target Bundle is handed over as the logout extras, and both string arguments are
            // "user_logout".
            ServiceLocator31.loginService().logoutWithLoadingIndicator("user_logout", "user_logout", b, null)
            null
        }
        else -> null
    }
}
