/*
 * Builds the bottom entrance data from an Aweme and its FeedParam, reading an optional JSON
 * payload from the banner whose component key is "bottom_banner_tako". When that payload yields a
 * non-empty word, the entrance shows the word and carries its ids and intents. Otherwise it shows
 * a fixed resource string, and those fields are null. The whole build sits between a begin and end
 * trace task pair.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.o
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.banner.BannerCommonStruct
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoBannerCustomizedInfo
import com.ss.android.ugc.tiktok.lite.R

internal class BottomEntranceDataBuilder(
    private val aweme: Aweme,
    private val feedParam: FeedParam
) {
    fun build(): TakoEntranceData {
        TraceTaskLog.beginTask("DetailTakoBottomEntranceViewModel@9e34.bindData\$1\$newData\$1")
        // Only the first banner with the matching component key is used; a null banner list or no
        // match leaves both banner and info null.
        val banner: BannerCommonStruct? = aweme.banners
            ?.firstOrNull { it.bannerKey?.componentKey == "bottom_banner_tako" }
        // An empty customizedInfo is skipped before parsing, so a missing or empty payload gives
        // null info without calling the parser.
        val info: TakoBannerCustomizedInfo? = banner?.customizedInfo?.takeIf { it.isNotEmpty() }?.let {
            try {
                GsonProtectorUtils.fromJson<TakoBannerCustomizedInfo>(
                    GsonHelper.getJsonParseGson(),
                    it,
                    TakoBannerCustomizedInfo::class.java
                )
            } catch (e: o) {
                // A thrown exception of the caught type is swallowed, so info stays null and every
                // field below takes its fallback.
                null
            }
        }
        val word = info?.word.orEmpty()
        // hasRecommend drives the text, the intent and the five tracking ids. For example, word
        // "abc" gives intent recommend_word, while a missing or empty word gives fixed_text and
        // null ids.
        val hasRecommend = word.isNotEmpty()
        val entranceText = if (hasRecommend) word else {
            ViewLayoutUtils.getString(R.string.tn7)
        }
        // The hint falls back to its own resource independently of hasRecommend, so a payload with
        // an empty word can still supply a hint.
        val hint = info?.wordHint
            ?.takeIf { it.isNotEmpty() }
            ?: ViewLayoutUtils.getString(R.string.tnc)
        // query is passed through even when hasRecommend is false, unlike the ids below.
        val query = info?.query
        val intent = if (hasRecommend) "recommend_word" else "fixed_text"
        // A null eventType is resolved as an empty string.
        val schema = TakoServiceDelegate.resolveUrl(feedParam.eventType.orEmpty())
        val searchId = feedParam.searchId
        val aid = aweme.aid.orEmpty()
        val type = aweme.awemeType.toString()
        val wordId = if (hasRecommend) info?.wordId else null
        val imprId = if (hasRecommend) info?.imprId else null
        val recallInfo = if (hasRecommend) info?.recallInfo else null
        val searchIntent = if (hasRecommend) info?.searchIntent else null
        val takoIntent = if (hasRecommend) info?.takoIntent else null
        val result = TakoEntranceData(
            recommendWord = word,
            wordHint = hint,
            query = query,
            schema = schema,
            searchId = searchId,
            aid = aid,
            type = type,
            text = entranceText,
            intent = intent,
            wordId = wordId,
            imprId = imprId,
            recallInfo = recallInfo,
            searchIntent = searchIntent,
            takoIntent = takoIntent,
            aweme = aweme,
            feedParam = feedParam
        )
        // Closes the trace task opened at the start, using the same label.
        TraceTaskLog.endTask("DetailTakoBottomEntranceViewModel@9e34.bindData\$1\$newData\$1")
        return result
    }
}
