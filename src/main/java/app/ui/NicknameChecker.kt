/*
 * Checks nicknames through a lazily built API client and never throws. Any exception becomes a
 * fallback response built from -1 and null.
 */
package app.ui

import com.ss.android.account.token.TTTokenUtils
import com.ss.android.ugc.aweme.account.login.v2.network.CheckNicknameResponse

object NicknameChecker {
    /**
     * Built on first use, so the base URL is read only then.
     */
    val api: CheckNicknameRequest by lazy {
        ApiClient.create(ApiConfig.baseHttpsUrl, CheckNicknameRequest::class.java)
    }

    /**
     * 请求检查昵称是否有效
     * 
     * @param nickName 带检查昵称
     * @return CheckNicknameResponse
     */
    suspend fun checkNickname(openBlueV: Int, nickName: String): CheckNicknameResponse {
        return try {
            // The token is looked up for the full check endpoint URL.
            api.checkNickname(nickName, openBlueV, TTTokenUtils.get("${ApiConfig.baseHttpsUrl}/tiktok/user/profile/nickname/check/v1"))
        } catch (e: Exception) {
            CheckNicknameResponse(-1, null)
        }
    }
}
