/*
 * Helpers that classify a saved login method: whether it may be offered for one-click selection,
 * its type and source strings for reporting, a platform display label, and a recency timestamp.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.model.LoginMethodName
import com.ss.android.ugc.tiktok.lite.R

object LoginMethodUtils {

  const val LOGIN_TYPE_UNUSED: Int = 0

  /**
   * Both branches reject methods that are not one-click. With the login flag on, a method
   * qualifies when it has a token whose uid is not in the unusable set, or else when hasOIDC is
   * true, and in both cases only if it has a user name. With the flag off, a token and a user name
   * are enough.
   */
  fun isSelectableLoginMethod(method: BaseLoginMethod): Boolean {
    val isLoginEnabled = LoginFlags.isLoginEnabled()
    var isSelectable = false
    if (isLoginEnabled) {
      if (!method.isOneClickLogin) {
        return false
      }

      val isError: Boolean
      // The unusable-uid set is read while holding the LoginDataCache lock.
      if (StringParser.isNotEmpty(method.oneClickLoginToken) &&
        !synchronized(LoginDataCache) { LoginDataCache.unusableTokenUids.contains(method.uid) }
      ) {
        // 一键登陆，只要token active的都可以被选择
        isError = true
      } else {
        isError = method.hasOIDC == true
      }
      if (isError && StringParser.isNotEmpty(method.getCommonUserInfo()?.userName)) {
        isSelectable = true
      }
    } else {
      if (!method.isOneClickLogin) {
        return false
      }
      if (StringParser.isNotEmpty(method.oneClickLoginToken) && StringParser.isNotEmpty(method.getCommonUserInfo()?.userName)) {
        isSelectable = true
      }
    }
    return isSelectable
  }

  fun getLoginMethodType(login: BaseLoginMethod): String {
    return login.getLoginMethodName().let { loginMethodName ->
      when (loginMethodName) {
        LoginMethodName.USER_NAME_PASS -> "username"
        LoginMethodName.EMAIL_PASS -> "email"
        LoginMethodName.PHONE_SMS -> "sms_verification"
        LoginMethodName.PHONE_NUMBER_PASS -> "phone"
        // Third-party methods report their platform key instead of a fixed type.
        LoginMethodName.THIRD_PARTY -> login.findPlatform()
        else -> ""
      }
    }
  }

  /**
   * 获取登录来源
   */
  fun getLoginSource(outLoginMethod: BaseLoginMethod): String {
    return if (outLoginMethod.isOneClickLogin) "oneclick" else "history"
  }

  /**
   * Unknown platforms, PASSKEY included, return the key unchanged.
   */
  fun getPlatformLabel(context: Context, platform: String): String {
    return when (platform) {
      "facebook" -> context.getString(R.string.m0z)
      "twitter", "m_twitter" -> context.getString(R.string.m12)
      "instagram" -> context.getString(R.string.m0u)
      "kakaotalk" -> context.getString(R.string.m0v)
      "line" -> context.getString(R.string.m0w)
      "vk" -> context.getString(R.string.m0x)
      "google", "google_onetap" -> context.getString(R.string.m10)
      "EMAIL_PASS" -> context.getString(R.string.m0y)
      "PHONE_NUMBER_PASS", "PHONE_SMS" -> context.getString(R.string.m11)
      "USER_NAME_PASS" -> context.getString(R.string.m01)
      else -> platform
    }
  }

  /**
   * A positive lastActiveTime wins, then a positive loginTime, and a missing value counts as -1
   * and is skipped. Otherwise the result is the expiry time minus currentTime, which is negative
   * once expired, so expiry 1000 and current 1500 give -500.
   */
  fun getLastLoginTime(loginMethod: BaseLoginMethod, currentTime: Long): Long {
    val lastActiveTime = loginMethod.getLastActiveTime() ?: -1L
    val loginTime = loginMethod.getLoginTime() ?: -1L
    return when {
      lastActiveTime > 0 -> lastActiveTime
      loginTime > 0 -> loginTime
      else -> loginMethod.safeExpires().time - currentTime
    }
  }
}
