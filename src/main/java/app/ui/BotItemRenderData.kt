/*
 * Render data for one bot list item: bot info and optional rank text.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBotInfo

data class TakoBotItemRenderData(
    val bot: TakoBotInfo = TakoBotInfo(),
    val rank: String? = ""
)
