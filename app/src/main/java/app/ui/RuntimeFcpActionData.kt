/*
 * Pairs a possibly null Aweme with its scene string.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class RuntimeFcpActionData(
    val aweme: Aweme?,
    val scene: String
)
