/*
 * Wraps a chat intro card message as fake message content with a fixed message type. Two wrappers
 * are equal, hash alike and print alike exactly when their wrapped card messages do.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.content.ChatIntroCardMsgContent
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent

public class ChatIntroFakeMsgContent(
  @JvmField
  public val chatIntroCardMessage: ChatIntroCardMsgContent,
) : FakeMsgContent {
  override val msgType: Int
    get() {
      return 4074
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ChatIntroFakeMsgContent) {
      return false
    }
    val i: ChatIntroFakeMsgContent = other
    // Equality defers to the wrapped card's own equals, which keeps it consistent with hashCode
    // below.
    if (this.chatIntroCardMessage != i.chatIntroCardMessage) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    return this.chatIntroCardMessage.hashCode()
  }

  override fun toString(): String {
    return buildString {
      append("ChatIntroFakeMsgContent(chatIntroCardMessage=")
      append(this@ChatIntroFakeMsgContent.chatIntroCardMessage)
      append(')')
    }
  }
}
