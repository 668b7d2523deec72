/*
 * Holds theme attribute references and optional sizes that color and outline the chat page's
 * bubbles, input area, emoji panel and cards.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * infoCardStroke defaults to whatever textReceiveStroke the caller passes, because a default value
 * can read an earlier parameter.
 */
data class ChatPageUIConfig(
    val textSendBubbleColor: Int = R.attr.a20, // 自己发出的信息气泡背景
    val textSendColor: Int = R.attr.e5, // 自己发出的信息文字颜色
    val textReceiveBubbleColor: Int = R.attr.c2, // 别人发送的信息气泡背景
    val chatRoomBackgroundColor: Int = R.attr.a1u, // 聊天页面背景
    val emojiTabLayout: Int = R.attr.a1u, // 表情tab栏
    val emojiContentPanelColor: Int = R.attr.a1u, // 表情输入面板
    val backgroundBehindPlaceholder: Int? = null,
    val backgroundSendButton: Int = R.attr.mn, // 发送按钮背景
    val cardStrokeWidth: Int? = null, // 聊天信息卡片边框宽度
    val chatInputTailColor: Int = R.attr.c2, // 聊天页面输入框底部颜色
    val textReceiveStroke: Stroke = DefaultStroke, // 别人的信息气泡外边框线
    val infoCardStroke: Stroke = textReceiveStroke, // 聊天页面信息卡片的外边框线
)
