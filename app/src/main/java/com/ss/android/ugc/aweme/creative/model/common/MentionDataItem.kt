package com.ss.android.ugc.aweme.creative.model.common

/**
 * A user that a post can mention: how they relate to the poster ("MySelf", "Friend",
 * "RecentUseFriend"), their cameo card and whether it may be used, the progress of making it, and
 * whether they were invited.
 */
data class MentionDataItem(
    var relationType: String? = null,
    var cameoId: String? = null,
    var permissionResult: Int = 0,
    var progress: Int? = null,
    var invited: Boolean? = null,
)
