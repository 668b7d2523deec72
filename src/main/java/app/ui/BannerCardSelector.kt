/*
 * Chooses the card for a feed banner by parsing its customized-info JSON and mapping its feedbar
 * type to one of two shared card instances.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoBannerCustomizedInfo

object BannerCardSelector {

    /**
     * Built once and reused by every call; selectCard depends on index 0 being the AI play card
     * and index 1 the default.
     */
    private val cards by lazy {
        listOf<BannerCard>(
            AiPlayCard(),
            DefaultCard(),
        )
    }

    @JvmStatic
    fun selectCard(struct: BannerCommonStruct?): BannerCard {
        return try {
            val customizedInfo = struct?.customizedInfo ?: return cards[1]
            val takoBannerCustomizedInfo = JsonParserProvider
                .get()
                .fromJson(customizedInfo, TakoBannerCustomizedInfo::class.java)
            when (takoBannerCustomizedInfo.feedbarType) {
                "ai_play", "ai_play_new_ui" -> cards[0]
                else -> cards[1]
            }
        } catch (e: Exception) {
            ErrorReporter.reportError()
            cards[1]
        }
    }
}
