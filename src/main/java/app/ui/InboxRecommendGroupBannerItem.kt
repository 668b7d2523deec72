/*
 * Holds what one recommend-group banner row shows and acts on, with defaults for every field, and
 * compares rows through data-class equality.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMFromMessageTips

data class InboxRecommendGroupBannerItem(
    val noticeCode: String = "",
    val msgTips: IMFromMessageTips? = null,
    val schemaUrl: String = "",
    val coverUrl: String = "",
    val redId: String = "",
    val dismissListener: () -> Unit = {},
    val eventTrackingFieldsMap: Map<String, String> = emptyMap(),
) : DiffItem {
    // Identity and content both use full equality, so any changed field counts as a different
    // item, including a dismissListener that is a different lambda object; no partial-update
    // payload is offered.
    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
