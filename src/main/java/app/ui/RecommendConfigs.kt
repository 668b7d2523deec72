/*
 * Holds a fixed default group-creation config and a createLazy wrapper around
 * getCreateGroupConfig, which fetchRelatedFriends reads.
 */
package app.ui

import com.ss.android.ugc.aweme.exp.RecommendCreateGroupConfig

/**
 * Settings for recommended group creation.
 */
object RecommendConfigs {
    val defaultCreateGroupConfig = RecommendCreateGroupConfig(259200000L, 86400000L)

    val createGroupLazy = createLazy {
        getCreateGroupConfig()
    }

}
