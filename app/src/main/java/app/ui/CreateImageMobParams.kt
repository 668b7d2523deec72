/*
 * Carries the values that reportCreateImageEnter logs and may keep as aiChatParams.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class CreateImageMobParams(
    val aweme: Aweme?,
    val enterAIChatMethod: String,
    var step: String,
    val selectPhoto: Boolean,
    val enterFrom: String
)
