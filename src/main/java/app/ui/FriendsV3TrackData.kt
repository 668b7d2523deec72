/*
 * Holds the shared event parameters for friends tab reporting and turns the scene into a string
 * map through ParamsBuilder. buildParams uses FriendsV3Utils for the repost and detail scene
 * checks.
 */
package app.ui

/**
 * 用于上报事件的公参
 */
data class FriendsV3TrackData(
    val scene: String,
    val eventName: String? = null,
    val enterMethod: String? = null,
    val isRecommend: Boolean? = null,
) {
    /**
     * Matches the same three scenes as FriendsV3Utils.isPostDetailScene.
     */
    val isPostDetail
        get() = scene == "friends_v3_post_simple_detail"
                || scene == "friends_v3_post_normal_detail"
                || scene == "friends_v3_repost_detail"

    fun buildParams(): Map<String, String> {
        // An empty scene gives no parameters at all, not even the tab version.
        if (scene.isEmpty()) return emptyMap()

        return ParamsBuilder<String, String>().apply {

            // The text post detail scene is the one scene reported without enter_from.
            if (scene != "friends_v3_text_post_detail") {
                put("enter_from", "homepage_friends")
            }
            // Both repost scenes force is_recommend to "1". In any other scene only isRecommend ==
            // true does, so a null isRecommend gives "0".
            putAll(
                mapOf(
                    "friends_tab_version" to "v3.0",
                    "is_collapse_reposts" to
                            FriendsV3Utils.isRepostFeedsDetail(scene).toFlagString(),
                    "is_detail_page" to
                            FriendsV3Utils.isPostDetailScene(scene).toFlagString(),
                    "is_recommend" to
                            (scene == "friends_v3_repost_detail"
                                    || scene == "friends_v3_repost_feeds_detail"
                                    || isRecommend == true).toFlagString()
                )
            )
        }.build()
    }
}
