/*
 * Holds one fixed Lynx view preload configuration and exposes it through JVM-static getters,
 * together with the preload mode and render thread strategy derived from it. Each getter reads the
 * same single configuration instance through preloadConfigLazy.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinLynxCardCacheSizeItem
import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinLynxViewPreloadConfiguration

object BulletinLynxPreloadConfigs {

    /**
     * Built eagerly when the object loads. Each list entry pairs a card schema string with a count
     * passed to BulletinLynxCardCacheSizeItem.
     */
    val configuration = BulletinLynxViewPreloadConfiguration(
        0,
        RenderTiming.MOST_ON_TASM.id(),
        PreloadMode.NONE.id,
        0,
        0,
        99,
        listOf(
            BulletinLynxCardCacheSizeItem("aweme://roma_redirect/?spark_page=social_inbox_bulletin_live_event_card", 6),
            BulletinLynxCardCacheSizeItem("aweme://roma_redirect/?spark_page=social_inbox_bulletin_link_card", 8),
            BulletinLynxCardCacheSizeItem("aweme://roma_redirect/?spark_page=social_inbox_bulletin_artist_music_card", 5),
            BulletinLynxCardCacheSizeItem("aweme://roma_redirect/?spark_page=social_inbox_bulletin_artist_album_card", 5),
            BulletinLynxCardCacheSizeItem("aweme://roma_redirect/?spark_page=social_inbox_bulletin_media_card_video_preview", 5)
        )
    )

    /**
     * It wraps an object that already exists, so every call returns that same configuration
     * instance.
     */
    val preloadConfigLazy = lazyValue {
        configuration
    }

    @JvmStatic
    fun getPreloadConfiguration(): BulletinLynxViewPreloadConfiguration {
        return preloadConfigLazy.value
    }

    @JvmStatic
    fun getPreloadMode(): PreloadMode {
        // Scans PreloadMode entries in declaration order and takes the first whose id equals
        // preloadMethod; when nothing matches, NONE is returned.
        val mappedEnum = PreloadMode.entries.firstOrNull { mode ->
            getPreloadConfiguration()
                ?.preloadMethod
                ?.let { mode.id == it }
                ?: false
        }
            ?: PreloadMode.NONE  // 未匹配时返回 NONE

        return mappedEnum
    }

    @JvmStatic
    fun getRenderThreadStrategy(): Int {
        // Falls back to the MOST_ON_TASM id when the configuration has no strategy.
        return getPreloadConfiguration()?.renderThreadStrategy
            ?: RenderTiming.MOST_ON_TASM.id()
    }
}
