/*
 * Channel source with an optional Aweme and interaction hierarchy data, both defaulting to null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.now.interaction.NowFeedMobHierarchyData

data class LikeListInitData(val aweme: Aweme? = null, val interactionHierarchyData: NowFeedMobHierarchyData? = null) : ChannelSource
