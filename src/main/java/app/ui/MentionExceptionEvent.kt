/*
 * Carries a mention item with its reason and optional location for a mention exception; toString
 * labels it ExceptionEvent.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem

data class MentionExceptionEvent(
    val mentionDataItem: MentionDataItem,
    val reason: CameoInviteState,
    val locationArea: CameoTrigger?,
    val locationNum: Int?
) {
    override fun toString(): String =
        "ExceptionEvent(mentionDataItem=$mentionDataItem, reason=$reason, locationArea=$locationArea, locationNum=$locationNum)"
}
