/*
 * Holds one recommendation request: its timestamp, upload URI stream, result stream and whether
 * its card was shown.
 */
package app.ui

import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi

data class AddYoursRecommendRequestRecord(
    val timeStamp: Long,
    val tosUri: Observable4<String>,
    val recommendResult: Observable4<AddYoursStickerTopicRepoApi.AddYoursTopicRecommendResp>,
    var hasShowed: Boolean = false,
)
