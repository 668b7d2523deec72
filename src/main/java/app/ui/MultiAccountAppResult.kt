/*
 * TokenInfo result listing several shared login infos plus auth-app id, version and extra.
 */
package app.ui

import com.bytedance.sdk.account.otl.OneTapLoginShareInfo

data class MultiAccountAppResult(
    val oneTapInfoList: List<OneTapLoginShareInfo>,
    val authAppId: String,
    val authAppVersion: String,
    val extra: Map<String, Any?>?
) : TokenInfo()
