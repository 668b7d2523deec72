package app.ui

import kotlin.jvm.internal.AFwS184S0000000_10

/**
 * Data model for DM common banner messages.
 *
 * Contains notice code, optional URL to redirect, and action to execute when dismissed.
 */
data class CommonBannerData(
    val noticeCode: String,
    val jumpUrl: String?,
    val dismissAction: () -> Unit
) {
    constructor() : this(noticeCode = "", jumpUrl = null, dismissAction = AFwS184S0000000_10.`get$arr$`(602))

    override fun toString(): String =
        StringBuilderUtils.toText(
            StringBuilderUtils.newBuilder().append("DMCommonBannerData(noticeCode=").append(noticeCode)
                .append(", jumpUrl=").append(jumpUrl).append(", dismissAction=").append(dismissAction).append(')')
        )
}
