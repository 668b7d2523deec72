/*
 * Groups play-together pick details. Every field is nullable, so readers must handle missing
 * values.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PlayTogetherPermitNoticeContent

data class GameLivePlayTogetherPickInfo(
	internal val playTogetherId: String?,
	internal val content: PlayTogetherPermitNoticeContent?,
	internal val pickTime: Long?,
	internal val roomId: Long?
)
