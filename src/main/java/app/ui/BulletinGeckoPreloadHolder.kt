/*
 * Holds a fixed bulletin preload configuration that names one image resource, plus a second
 * configuration fetched lazily from BulletinFeatured.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinEventGameGeckoPreloadConfiguration
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinGeckoResourceModel
import java.util.Collections

object BulletinGeckoPreloadHolder {
    /**
     * Built once from a one-element, unmodifiable list, with both null arguments passed through as
     * given.
     */
    val configuration = BulletinEventGameGeckoPreloadConfiguration(
        Collections.singletonList(
            BulletinGeckoResourceModel(
                "tiktok_social_bulletin_image_2025_christmas",
                null,
                "/christmas_2025_1/bubble.png",
                null
            )
        )
    )

    /**
     * Fetched on first access, then reused.
     */
    val preload by lazy { BulletinFeatured.get().preloadConfiguration() }
}
