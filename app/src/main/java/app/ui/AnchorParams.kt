/*
 * Immutable snapshot of one feed video's author, product and click context, which the video guide
 * flow reads to build its tracking and routing payloads.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class AnchorParams(
    val awemeId: String?,
    val authorUid: String?,
    val isAd: Boolean?,
    val listEntrance: String?,
    val firstShowPid: String?,
    val lastClickPid: String?,
    val videoPids: List<String>?,
    val clickPids: List<String>?,
    val userAvatar: UrlModel?,
    val sessionImpressionInfo: Any?,
    val extraParams: Map<String, Any>
)
