/*
 * Builds an inline fake message that offers an emoji game in a chat. The game info payload is
 * turned into JSON, which goes both into a social_game schema link and into the template's extra
 * map under the key that the click handler reads back. Any missing input or service makes the
 * builder return null. Its tracker counts are fixed values and its bind and release hooks do
 * nothing.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate
import com.ss.android.ugc.aweme.socialgame.api.experiment.EmojiGameItemConfig
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections

public class EmojiGameMsgBuilder : FakeMessageTracker {
  override val minCount: Int
    get() {
      return 1
    }

  override val maxCount: Int
    get() {
      return 3
    }

  override val pendingCount: Int
    get() {
      return 1
    }

  override val supportedTypes: Set<Int>?
    get() {
      return null
    }

  override fun isFakeMessage(msg: FakeMsgParams?): Boolean {
    return false
  }

  override fun bindMessage(message: FakeMsgParams?, h: FakeMsgBinder?) {
  }

  override fun buildMessage(message: FakeMsgParams): FakeMsgContent? {
    // Each guard below returns null on a missing input: a cleared context reference, a payload
    // that is not EmojiGameInfo, failed serialization, no session or no game service.
    val reference = message.contextRef ?: return null
    val context = reference.get() as Context? ?: return null
    val info = message.payload as? EmojiGameInfo ?: return null
    val json: String = GsonProtectorUtils.toJson(GsonProvider.GSON, info) ?: return null
    val sessionInfo: SessionInfo = message.resolver.resolve(SessionInfoHelper.INSTANCE) ?: return null
    val service: ISocialGameService = pluggableSpi(ISocialGameService::class.java) ?: return null
    val config: EmojiGameItemConfig? = service.getItemConfig(sessionInfo, info)
    val gameTitle: String? = service.getGameTitle(config?.id)
    val gameId: Int = config?.id ?: 0
    var hintRes = R.string.gl1
    val title = CommonUtils.format(
      context.getString(if (gameId > 1) R.string.gl1 else R.string.ifq),
      arrayOf<Any?>("{{emoji_game}}"),
    )
    // With no game title, the template label falls back to the ifp string, the same fallback the
    // hint uses.
    val templateText = gameTitle ?: context.getString(R.string.ifp)
    val schema = "aweme://social_game?game_info=" + json
    val extra = mapOf(Pair("emoji_game_info", json))
    val templates = Collections.singletonList(FakeInlineMsgTemplate("emoji_game", templateText, schema, 43, extra))
    val configId: Int? = config?.id
    // This repeats the title's choice. Ids above 1 keep gl1, while a null id, 0 or 1 switches the
    // hint to ifq. For example, id 2 gives gl1 and no config gives ifq.
    if (configId == null || configId <= 1) {
      hintRes = R.string.ifq
    }
    val hint = CommonUtils.format(
      context.getString(hintRes),
      arrayOf<Any?>(gameTitle ?: context.getString(R.string.ifp)),
    )
    return FakeInlineMsgContent(4070, title, templates, hint)
  }

  override fun onRelease() {
  }
}
