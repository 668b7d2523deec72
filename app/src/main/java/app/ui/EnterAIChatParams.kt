/*
 * Immutable value holder: an optional Aweme plus four required string fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class EnterAIChatParams(
    val aweme: Aweme?,
    val enterAIChatMethod: String,
    val sessionId: String,
    val enterFrom: String,
    val needConfirmReason: String,
)
