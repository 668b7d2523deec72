/*
 * Builds the celebration poster API once, when the object is first used. It stays null if no
 * IRetrofitFactory implementation is found or creation yields null.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.sticker.repo.api.StoryPosterCelebrationApi

object CelebrationPosterApiHolder {

    val api: StoryPosterCelebrationApi? =
        pluggableSpi(IRetrofitFactory::class.java)?.run {
            createRetrofit(ApiBaseUrlProvider.baseUrl)
        }?.create(StoryPosterCelebrationApi::class.java)
}
