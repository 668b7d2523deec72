/*
 * Holds one shared content-reuse API client, created through RetrofitFactory on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.story.model.FriendInteractionContentReuseApi

object FriendInteractionApiHolder {
    /**
     * Default lazy is synchronized, so concurrent first reads still build only one client.
     */
    val api: Lazy<FriendInteractionContentReuseApi> = lazy {
        RetrofitFactory.getInstance()
            .createApi("", FriendInteractionContentReuseApi::class.java, 2)
    }
}
