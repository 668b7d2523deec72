/*
 * Listens for sticky LINK_MIC_FAN_TICKET_METHOD messages through the message manager taken from
 * dataChannel, registering in init and removing the listener in onDestroy. Each
 * LinkMicFanTicketMethod message first updates state.mode from its score type, then goes through
 * handleContent with version checking on. As a result, IM notices that arrive out of order can
 * only change the score type.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.android.livesdk.model.message.LinkMicFanTicketMethod
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener

internal class ImTicketDataSource(
  dataChannel: DataChannel?,
  state: FanTicketState,
  onContent: (FanTicketRoomNoticeContent) -> Unit,
  listenersProvider: () -> List<FanTicketAbilityListener>
) : FanTicketDataSource(dataChannel, state, onContent, listenersProvider), OnIMMessageListener {

  init {
    dataChannel?.apply {
      (cd0(MessageManagerKey::class.java) as IMessageManager?)
        ?.addStickyMessageListener(MessageType.LINK_MIC_FAN_TICKET_METHOD.intType, this@ImTicketDataSource)
    }
  }

  override fun getSourceName(): String = "IMDataSource"

  override fun messageListenerBizTag(): String = "fan-ticket-component-im-data-source"

  override fun messageListenerType(): IMListenerType = IMListenerType.SYNC

  override fun onDestroy() {
    dataChannel?.apply {
      (cd0(MessageManagerKey::class.java) as IMessageManager?)?.removeMessageListener(this@ImTicketDataSource)
    }
  }

  override fun onMessage(message: IMessage) {
    when (message) {
      is LinkMicFanTicketMethod -> {
        var hasScoreTypeUpdated = false
        // state.mode is written before handleContent so that notifyScoreTypeChanged reports the
        // new type. The change is flagged only when score types are supported, though the new mode
        // is stored either way.
        message.fanTicketRoomNotice?.scoreType?.apply {
          if (state.mode != this) {
            hasScoreTypeUpdated = FanTicketUtils.isScoreTypeSupported()
            state.mode = this
          }
        }

        handleContent(message.fanTicketRoomNotice, true, hasScoreTypeUpdated, "IMDataSource")
      }
      else -> {
      }
    }
  }
}
