/*
 * Resolves action-bar configuration values by key. For a ChatCommonConfMetaData request it reads
 * the matching property. Any other request, unknown key or null property is passed to a lazily
 * created InputComponentVisibilityManager.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.strategy.model.ChatCommonConfMetaData

class ChatCommonConfResolver : ActionBarConfigSource {
    /**
     * Built on first access only, then reused for every later fallback lookup.
     */
    val fallbackResolver: LazyValue<ActionBarConfigSource> = LazyFactory.createLazy {
        InputComponentVisibilityManager()
    }

    override fun fetchConfig(key: String, request: ActionBarRequest): Any? {
        if (request !is ChatCommonConfMetaData) {
            return fallbackResolver.value.fetchConfig(key, request)
        }
        
        val result = when (key) {
            "entrance_type" -> request.entranceType
            "conv_group_type" -> request.groupType
            "conversation_type" -> request.conversationType
            "peer_user_tags" -> request.peerUserTags
            "group_owner_user_tags" -> request.groupOwnerUserTags
            "user_tags" -> request.userTags
            "follow_status" -> request.followStatus
            "peer_age_interval" -> request.peerUserAgeInterval
            else -> fallbackResolver.value.fetchConfig(key, request)
        }
        
        // A matched key whose property is null still reaches the fallback; for example,
        // "user_tags" with null userTags is asked of the fallback resolver.
        return result ?: fallbackResolver.value.fetchConfig(key, request)
    }
}
