/*
 * Handles a tap on the emoji game inline message. It reads the game info JSON stored under
 * emoji_game_info in the first template's extra map and asks the social game service to launch the
 * game for the current session.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService
import kotlin.jvm.internal.AwS85S1200000_10

public class EmojiGameMsgClickHandler : FakeInlineMsgRenderer {
  override fun render(
    data: FakeInlineMsgContent,
    context: Context?,
    type: String?,
    resolver: ChatResolver,
  ) {
    if (context == null) {
      return
    }
    val template = data.templates.getOrNull(0) as FakeInlineMsgTemplate? ?: return
    val extra: Map<String, String> = template.extra ?: return
    // A missing key yields an empty string rather than stopping, so the launch still goes ahead.
    val emojiInfoString: String = extra.getOrDefault("emoji_game_info", "")
    val sessionInfo: SessionInfo = resolver.resolve(SessionInfoHelper.INSTANCE) ?: return
    // Exceptions from the service lookup or the launch are logged and not rethrown.
    try {
      val emojiService: ISocialGameService? = pluggableSpi(ISocialGameService::class.java)
      if (emojiService != null) {
        emojiService.launchGame(sessionInfo, AwS85S1200000_10(context, sessionInfo, emojiInfoString, 9))
        return
      }
    } catch (e: Exception) {
      CommonUtils.logException(e)
    }
  }
}
