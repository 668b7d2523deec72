/*
 * Holds one fixed group chat streak config, exposed directly and through a lazy wrapper.
 */
package app.ui

import com.ss.android.ugc.aweme.story.experiment.streak.GroupChatStreakExpConfig

object GroupChatStreakConfig {
    val groupChatStreakExpConfig = GroupChatStreakExpConfig(false, 10)

    val arrayLazy = lazy { groupChatStreakExpConfig }
}
