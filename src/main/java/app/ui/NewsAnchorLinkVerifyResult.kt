package app.ui

import com.ss.android.ugc.aweme.ogc.news.anchor.producer.repo.Status

/**
 * link校验结果
 */
data class NewsAnchorLinkVerifyResult(
    val verifiedContent: String,
    val isValidate: Boolean,
    val status: Status,
    val disable: Boolean
)
