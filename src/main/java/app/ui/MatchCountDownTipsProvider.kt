/*
 * Builds a countdown tip naming the invitation's gift: isReady accepts only an invitation with a
 * nonzero gift id and a non-blank gift name key, caching that key, and execute formats the key's
 * loaded setting into the tip string.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.ss.android.ugc.tiktok.lite.R

/**
 * 匹配倒计时展示tips的数据提供器`Provider`.
 */
public class MatchCountDownTipsProvider(
  private val service: ILiveMatchService
) : ReadyTask<MatchCountDownTipsContent> {
  private var giftNameKey = ""

  override fun isReady(): Boolean {
    val invitationInfo = service.getInviteInfo(false)
    // A null giftModeMeta passes here and is then rejected by the blank-key check.
    if ((invitationInfo == null) || (invitationInfo.giftModeMeta?.giftId == 0L)) {
      return false
    }
    val giftNameKey = invitationInfo.giftModeMeta?.giftNameKey
    if (giftNameKey.isNullOrBlank()) {
      return false
    }
    this.giftNameKey = giftNameKey
    return true
  }

  override suspend fun execute(): MatchCountDownTipsContent {
    return MatchCountDownTipsContent(
      contentString = DisplayUtils3.getStringFormatted(R.string.ovj, StringSettingLoader.loadSetting(giftNameKey))
    )
  }
}
