/*
 * Keeps the gifted guest first in the gift target selection when the link list changes. Both
 * callbacks run the same scan, one over LinkListUser entries and one over LinkPlayerInfo entries.
 * The scan runs only when LinkMicGIftSelectLogicSetting.isV2 holds for the current role and
 * setting. Each entry with linkStatus 2 whose user id equals dataHolder.giftedUserId is made the
 * first choice, and a selection change is sent.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicGIftSelectLogicSetting
import com.bytedance.android.livesdk.model.message.LinkMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList

class MultiGuestGiftSelectListener(
  private val dataHolder: GiftSelectDataHolder
) : GuestListObserver() {

  override fun onLinkListUpdated(
    linkPlayerList: LinkPlayerList<LinkListUser, LinkMessage>,
    seq: Int
  ) {
    val users = linkPlayerList.users
    // Anchor status is read from UserIsAnchorChannel. A missing dataChannel, or any value other
    // than true, counts as not anchor.
    val isAnchor = dataHolder.dataChannel?.cd0(UserIsAnchorChannel::class.java) == true
    if (LinkMicGIftSelectLogicSetting.isV2(isAnchor, MultiGuestSettingUtils.isEnabled())) {
      for (user in users) {
        if (user.linkStatus == 2) {
          val giftedUserId = dataHolder.giftedUserId
          // 被送礼的嘉宾设为首选
          if (giftedUserId != null && giftedUserId == user.user?.id) {
            LiveLogger.i(
              "MultiGuestGiftSelectDataHolder",
              "updateAllLinkListUser: gifted guest\uff0cset it as the first choice, userId: ${user.user?.id}"
            )
            dataHolder.giftedUserId?.let { dataHolder.setFirstChoice(it) }
            // With no matching entry, or a null giftedUserId, the selection is left untouched and
            // nothing is sent.
            dataHolder.notifySelectionChanged(false)
          }
        }
      }
    }
  }

  override fun onLinkPlayerInfoUpdated(
    linkPlayerList: LinkPlayerList<LinkPlayerInfo, MultiLiveGuestInfoList>,
    seq: Int
  ) {
    // Same rule as onLinkListUpdated, reading the user through mUser instead of user.
    val infos = linkPlayerList.users
    val isAnchor = dataHolder.dataChannel?.cd0(UserIsAnchorChannel::class.java) == true
    if (LinkMicGIftSelectLogicSetting.isV2(isAnchor, MultiGuestSettingUtils.isEnabled())) {
      for (info in infos) {
        if (info.linkStatus == 2) {
          val giftedUserId = dataHolder.giftedUserId
          // 被送礼的嘉宾设为首选
          if (giftedUserId != null && giftedUserId == info.mUser?.id) {
            LiveLogger.i(
              "MultiGuestGiftSelectDataHolder",
              "updateAllLinkPlayerInfo\uff1agifted guest\uff0cset it as the first choice, userId: ${info.mUser?.id}"
            )
            dataHolder.giftedUserId?.let { dataHolder.setFirstChoice(it) }
            dataHolder.notifySelectionChanged(false)
          }
        }
      }
    }
  }
}
