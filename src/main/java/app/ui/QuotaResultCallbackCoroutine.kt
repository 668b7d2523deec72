/*
 * Turns a social avatar quota result into a boolean and passes it to the callback.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.aimoji.data.api.AiMojiApi

suspend fun runQuotaResultCallback(
    result: Result<AiMojiApi.SocialAvatarQuotaResponse>,
    callback: Function1<Boolean, Unit>
) {
    TraceSection.begin("AiMojiUserRepository@e3ba.checkSocialAvatarQuota\$1\$1")
    val response = result.getOrNull()
    // A failed result, a null response, or an isAllowed of null or false all give false. Only an
    // explicit true gives true.
    val isAllowed = if (response != null) {
        response.isAllowed == true
    } else false
    callback.invoke(isAllowed)
    TraceSection.end("AiMojiUserRepository@e3ba.checkSocialAvatarQuota\$1\$1")
}
