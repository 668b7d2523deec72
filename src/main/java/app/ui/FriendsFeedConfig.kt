/*
 * Gives the on/off state of the friends feed feature and builds content keys from a locale and an
 * optional version.
 */
package app.ui

/**
 * 好友动态内容配置。
 */
object FriendsFeedConfig {
    val friendsFeedFlag = LazyFactory2.lazyOf {
        FeatureConstant2.boolean(FeatureCode.ENABLE_FRIENDS_FEED)
    }

    fun isEnabled(): Boolean = friendsFeedFlag.value

    /** 生成 friends_feed_content_ 前缀的 key，version 非空时追加 "_version"。 */
    fun contentKey(version: Int?, locale: String): String = buildString {
        append("friends_feed_content_")
        append(locale)
        // Locale "en" with version 3 gives friends_feed_content_en_3.
        append(version?.let { "_$it" } ?: "")
    }
}
