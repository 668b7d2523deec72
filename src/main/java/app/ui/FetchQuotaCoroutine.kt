package app.ui

import com.ss.android.ugc.profile.business.ur.socialavatar.review.SocialAvatarEditViewModel
import kotlin.jvm.internal.AFwS236S0000000_12
import kotlin.jvm.internal.AwS574S0100000_12

class FetchQuotaCoroutine(
    private val model: SocialAvatarEditViewModel
) {
    suspend fun invoke() {
        TraceLogger.begin("SocialAvatarEditViewModel@c2d3.fetchSocialAvatarQuota${'$'}1")
        val result = kotlin.runCatching {
            SocialAvatarApiHolder.getApi().socialAvatarQuota()
        }
        result.onSuccess { response ->
            model.setState(AwS574S0100000_12(response, 552))
        }
        if (result.isFailure) {
            model.setState(AFwS236S0000000_12.`get$arr$`(519))
        }
        TraceLogger.end("SocialAvatarEditViewModel@c2d3.fetchSocialAvatarQuota${'$'}1")
    }
}
