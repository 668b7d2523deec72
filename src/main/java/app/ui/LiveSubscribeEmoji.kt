/*
 * Wraps a list of live subscribe emoji lists.
 */
package app.ui

import com.bytedance.android.live.base.model.emoji.LiveSubscribeEmojiList

data class LiveSubscribeEmoji(
    val emojiList: List<LiveSubscribeEmojiList>
)
