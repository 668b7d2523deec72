/*
 * Groups account helpers. An instance may start a DID reset task when it is constructed, and it
 * can show a bind prompt parsed from config extras. Static routines publish or clear shared
 * account info through AccountSharer, check whether a timestamp falls within a configured number
 * of days, and reset the DID when child mode changes. Sharing builds an AccountShareInfo from the
 * logged-in user, encrypts the session, and sends it as JSON. A logged-out or cleared state sends
 * an empty payload.
 */
package app.ui

import android.os.Looper
import android.text.TextUtils
import android.util.Base64
import com.bytedance.frameworks.encryptor.EncryptorUtil
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.account.share.data.model.AccountShareInfo
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.AccountUserService
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IForceBindingAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.utils.ActivityStack
import org.json.JSONObject
import realtimefeedback.IRealtimeFeedbackService

class ForceBindingHelper {
    var hasPendingBind = false
    val accountService = ServiceManager.get().getService(IForceBindingAccountService::class.java)

    init {
        // These steps run only when the experiment is enabled. On the main thread the reset task
        // is scheduled on the holder's executor. On any other thread, including one with no Looper
        // where myLooper returns null, the fallback is applied instead.
        if (AbTestHelper5.instance.isEnabled()) {
            val looper = Looper.myLooper()
            if (looper == Looper.getMainLooper()) {
                Task.execute(DidResetTask.instance, ExecutorHolder11.getExecutor(), null)
            } else {
                AbTestHelper5.applyFallback()
            }
        }
    }

    /**
     * If the "bind_prompt" extra is missing, empty or unparseable, the cached config is cleared. A
     * valid prompt is shown only when the top activity is a HostActivity. Otherwise nothing
     * happens and the cache is kept.
     */
    fun showBindPrompt(f: AccountConfig) {
        val promptStr = f.extras.optString("bind_prompt")
        if (promptStr.isNullOrEmpty()) {
            accountService.clearCurrentCacheConfig()
            return
        }
        val topActivity = ActivityStack.getTopActivity()
        // Parse errors become null, so they take the same clear-cache path as a missing prompt.
        val config = try {
            GsonProviderHolder.getInstance().getGson().fromJson(promptStr, IForceBindingAccountService.BindPromptConfig::class.java)
        } catch (e: Exception) {
            null
        }
        if (config == null) {
            accountService.clearCurrentCacheConfig()
        } else if (topActivity is HostActivity) {
            accountService.showDialogAsColdStartPopupTask(topActivity, config)
        }
    }

    companion object {
        /**
         * An empty payload marks that no account is shared; failures are only logged.
         */
        fun clearAccountShare() {
            try {
                val context = AppContextHolder20.getContext()
                AppContextHolder20.getContext().packageName
                AccountSharer.sendShare(context, "")
            } catch (e: Exception) {
                ViewUtils5.logError(e)
            }
        }

        /**
         * The timestamp is in seconds and is scaled to milliseconds. Elapsed whole hours,
         * truncated by integer division, are compared with valid days times 24. Example: with 7
         * valid days the limit is 168 hours, so a timestamp 168.9 hours old passes and one 169
         * hours old fails. A future timestamp gives a negative span and passes.
         */
        fun isWithinDays(timestamp: Long): Boolean {
            val now = System.currentTimeMillis()
            return (now - timestamp * 1000) / 3600000 <= ServiceManager.get().getService(IRealtimeFeedbackService::class.java).getValidDays() * 24
        }

        fun resetDidForChildMode(): Boolean {
            // This returns false and does nothing unless the pinned config flag is true.
            if (!(ConfigPinned.lazyValue.value as Boolean)) {
                return false
            }
            val isChildMode = (ServiceLocator31.getUserService() as AccountUserService).isChildMode()
            val params = ParamsBuilder()
            params.putObject(isChildMode, "is_child_mode")
            EventTracker43.trackEventAll("device_need_reset_did", params.params)
            // The reset reads the child-mode state once and uses it for both the event and the
            // callback. Returning true means the reset was requested, not that it finished.
            AppLog.resetDidWhenSwitchChildMode(AppContextHolder20.getContext(), isChildMode, 5000L, ResetDidCallback(isChildMode))
            return true
        }

        fun shareAccountInfo() {
            try {
                val accountRequest = AccountRequestFactory.create(AppContextHolder20.getContext())
                // A logged-out user clears any earlier shared info with an empty payload and
                // returns early.
                if (!accountRequest.isLoggedIn) {
                    val context = AppContextHolder20.getContext()
                    AppContextHolder20.getContext().packageName
                    AccountSharer.sendShare(context, "")
                    return
                }
                val shareInfo = AccountShareInfo()
                val extra = HashMap<String, String>()
                shareInfo.secUserId = accountRequest.secUserId
                shareInfo.fromInstallId = AppLog.com_ss_android_common_applog_AppLog_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getInstallId()
                shareInfo.isLogin = 1
                shareInfo.appid = AppContextHolder20.appId
                val user = ServiceManager.get().getService(IAccountService::class.java).userService().getCurUser()
                shareInfo.userName = user.getNickname()
                val avatar = ""
                // The first avatar URL is used. A null model, a null list or an empty list falls
                // back to an empty string.
                shareInfo.userAvatar = AvatarUtils.getAvatarModel(user)?.urlList?.let { list ->
                    if (list.isEmpty()) avatar else list[0]
                } ?: avatar
                shareInfo.accountType = user.accountType
                val session = accountRequest.session
                // The session is included only when it is non-empty. It is encrypted using its
                // UTF-8 byte length, then Base64-encoded with NO_WRAP so the result has no line
                // breaks.
                if (!TextUtils.isEmpty(session)) {
                    val bytes = session.toByteArray(Charsets.UTF_8)
                    val encrypted = EncryptorUtil.encrypt(session.toByteArray(Charsets.UTF_8).size, bytes)
                    shareInfo.userSession = Base64.encodeToString(encrypted, Base64.NO_WRAP)
                }
                // Kid mode is set when either the child flag is true or the user's mode equals 2.
                shareInfo.isKidMode = accountRequest.kidModeInfo.childFlag || user.userMode == 2
                extra["region_code"] = DispatchConstants.regionCode
                sendAccountShareInfo(shareInfo, extra)
            } catch (e: Exception) {
                ViewUtils5.logError(e)
            }
        }

        /**
         * The extra map is serialized into accountExtra first, so it is part of the JSON built
         * next with AccountSharer's lazily created Gson.
         */
        fun sendAccountShareInfo(shareInfo: AccountShareInfo, extraMap: Map<String, String>) {
            shareInfo.accountExtra = ViewUtils5.jsonToString(JSONObject(extraMap))
            AccountSharer.sendShare(AppContextHolder20.getContext(), GsonProtectorUtils.toJson(AccountSharer.gsonLazy.value as Gson, shareInfo))
        }
    }
}
