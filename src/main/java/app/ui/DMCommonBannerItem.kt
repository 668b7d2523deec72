/*
 * Holds a banner's display and behaviour options as optional strings, together with tracking maps
 * and an optional dismiss callback. As a DiffItem, both the identity check and the content check
 * rely on data-class equality, and no change payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMFromMessageTips

data class DMCommonBannerItem(
    val noticeCode: String = "",
    val msgTips: IMFromMessageTips? = null,
    val isCommonDM: String? = null,
    val jumpUrl: String? = null,
    val avatarUrl: String? = null,
    val tuxIconName: String? = null,
    val tuxIconColor: String? = null,
    val buttonTitle: String? = null,
    val subtitle: String? = null,
    val buttonType: String? = "0",// 默认是0
    val dotIconName: String? = null,
    val dotIconBackgroundColorName: String? = null,
    val isBackgroundCanClick: String? = "1",
    val isWhenClickDismiss: String? = null,
    val shouldAutoCloseWhenPageDismiss:String?=null,
    val trackParams: Map<String, String>? = null,
    val exParams: Map<String, String>? = null,
    val dismissListener: (() -> Unit)? = null
): DiffItem {

    override fun areItemTheSame(other: DiffItem): Boolean {
        // Data-class equality compares every constructor property, including the dismissListener
        // function object, so identity and content checks give the same answer.
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        // Returning null means no partial-update payload is ever offered for a changed item.
        return null
    }

}
