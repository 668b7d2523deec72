/*
 * Supplies the reviews third-party resources config as a fixed list of six tux color URIs. The
 * config property returns that same default instance, created on first access.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.exp.TtlsReviewsThirdPartyResourcesConfigModel

object PoiReviewsThirdPartyResources {

    /**
     * Each entry names a color token and carries from=ttls_reviews as its source tag.
     */
    val defaultConfig = TtlsReviewsThirdPartyResourcesConfigModel(
        listOf(
            "tux://color?token=SocialStreak032&from=ttls_reviews",
            "tux://color?token=UIShapeSecondaryMuted&from=ttls_reviews",
            "tux://color?token=SocialRelationConnectNow&from=ttls_reviews",
            "tux://color?token=UIShapeText2OnSuccess&from=ttls_reviews",
            "tux://color?token=UIShapeInfo&from=ttls_reviews",
            "tux://color?token=BrandTikTokPlus2&from=ttls_reviews"
        )
    )

    val config by lazy { defaultConfig }
}
