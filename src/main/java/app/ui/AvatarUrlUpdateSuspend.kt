/*
 * Refreshes a saved login method's avatar: it sends the current user info to UserBasicInfoApi and,
 * when a different non-empty avatar URL comes back, rewrites each cached entry with this uid,
 * persists them and calls onSuccess.
 */
package app.ui

import com.ss.android.ugc.aweme.account.login.v2.network.UserBasicInfoApi
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.account.model.CommonUserInfo

suspend fun BaseLoginMethod.updateAvatarUrl(info: CommonUserInfo, onSuccess: (() -> Unit)?) {
  TraceLogger.begin("")
  val userName = info.userName
  val avatarUrl =
    if (info.avatarExpires == null) null else info.avatarUrl
  val avatarUri = info.avatarUri
  val avatarExpires = info.avatarExpires
  val userId = uid
  val oidcToken: String? = if (LoginFlags.isOidcEnabled()) {
    AccountCacheHelper.normalizeTokenId(LoginMethodManager.findOidcToken(userId)?.tokenID)
  } else {
    null
  }
  val responseData = UserBasicInfoApi.getLongAvatarUrl(1, userName, avatarUrl, avatarUri, avatarExpires, oidcToken)
  val responseAvatarData = responseData.data
  if ("".equals(responseData.message, ignoreCase = true) && responseAvatarData != null) {
    if (!responseAvatarData.avatarUrl.isNullOrEmpty() && responseAvatarData.avatarUrl != info.avatarUrl) {
      val newAvatarUrl = responseAvatarData.avatarUrl
      val newAvatarUri = responseAvatarData.avatarUri
      val newAvatarExpires = responseAvatarData.expires
      // The scan, the CommonUserInfo replacement and the persist call all run under one lock on
      // LoginMethodCache.
      synchronized(LoginMethodCache){
        var found = false
        LoginMethodCache.loginMethods.forEach {
          if (userId == it.uid){
            it.commonUserInfo?.run {
              val newCommonUserInfo = CommonUserInfo(this.userName, newAvatarUrl, secUid, screenName, newAvatarUri, newAvatarExpires)
              it.commonUserInfo = newCommonUserInfo
            }
            found = true
          }
        }
        // The list is persisted only if some entry matched this uid, but onSuccess below runs even
        // when none matched.
        if (found) LoginMethodManager.persistMethods(LoginMethodCache.loginMethods, false)
      }
      onSuccess?.invoke()
    }
  }
  TraceLogger.end("")
}
