/*
 * Carries the values for an ad link log: label, nullable link data and Aweme, comment-dialog
 * origin, link-extra flag, visible ratio, show duration and referrer.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.LinkData
import com.ss.android.ugc.aweme.feed.model.Aweme

data class AdLinkLogParams(
    val label:String,
    val linkData: LinkData?,
    val aweme: Aweme?,
    val fromCommentDialog: Boolean,
    val useLinkExtra:Boolean,
    val visibleRatio:Int,
    val showDuration:Long,
    val refer: String
)
