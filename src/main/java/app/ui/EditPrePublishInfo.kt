/*
 * Pairs a flow id with an optional SynthetiseResult, which is null by default.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult

data class EditPrePublishInfo(
        val flowId: String = "",
        val result: SynthetiseResult? = null
)
