/*
 * Fetches the fan ticket notice through IFanTicketApi for the current room and channel, once per
 * requestContent call. A successful response goes into the shared handleContent with version
 * checking off, so an API result is applied even when it is older than the last notice this source
 * applied. Each subscription is kept in disposables, which onDestroy clears.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.component.fanticket.model.IFanTicketApi
import com.bytedance.android.live.liveinteract.multilive.model.GetFanTicketContentParams
import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.ies.sdk.datachannel.DataChannel
import io.reactivex.disposables.CompositeDisposable

internal class ApiTicketDataSource(
  dataChannel: DataChannel?,
  state: FanTicketState,
  onContent: (FanTicketRoomNoticeContent) -> Unit,
  listenersProvider: () -> List<FanTicketAbilityListener>
) : FanTicketDataSource(dataChannel, state, onContent, listenersProvider) {

  /**
   * Lazy, so the set is created on the first request. Clearing it in onDestroy disposes pending
   * requests but leaves it usable for later ones.
   */
  private val disposables by lazy { CompositeDisposable() }

  override fun getSourceName(): String = "ApiDataSource"

  fun requestContent(isRtm: Boolean) {
    val fanTicketApi = ServiceLocator.get<IFanTicketApi>()
    val disposable =
      fanTicketApi.getFanTicketContent(
        GetFanTicketContentParams().apply {
          roomId = LinkInRoomUtils.getRoomId()
          channelId = LinkInRoomUtils.getChannelId()
          audienceRole = isRtm
        }
      )
        .doOnNext {
          if (it.success) {
            FanTicketUtils.logMessage(
              getSourceName(),
              "request content success, resp; ${it.data}"
            )
            handleContent(it.data?.fanTicketRoomNoticeContent, false, false, "ApiDataSource")
          } else {
            FanTicketUtils.logMessage(
              getSourceName(),
              "request content failed, resp; ${it.data}"
            )
          }
        }
        .compose(AsyncTransformer())
        .subscribe(
          {
          },
          {
            FanTicketUtils.logMessage(
              "ApiDataSource",
              "request content exception, t: $it"
            )
          }
        )
    disposables.add(disposable)
  }

  override fun onDestroy() {
    disposables.clear()
  }
}
