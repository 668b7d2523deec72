package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Data loaded for the Tako bottom entrance in DetailTakoBottomEntranceViewModel.
 */
data class TakoEntranceData(
    val recommendText: String?,
    val hintText: String,
    val takoQuery: String?,
    val takoEnterFrom: String,
    val searchId: String?,
    val groupId: String,
    val awemeType: String,
    val takoWordsContent: String,
    val takoWordsSource: String,
    val takoWordId: String?,
    val takoWordImprId: String?,
    val recallInfo: String?,
    val searchIntent: String?,
    val takoIntent: String?,
    val currentAweme: Aweme?,
    val currentFeedParam: FeedParam?,
)
