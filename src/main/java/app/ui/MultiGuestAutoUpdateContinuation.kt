/*
 * Reads the guest setting state from GuestSettingApi and, on success, passes it to
 * ResponseDispatcher along with a handler built from owner and dataChannel. Any failure is logged
 * instead.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.assem.GuestSettingApi
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS360S0200000_1

internal suspend fun MultiGuestAutoUpdateContinuation(
  dataChannel: DataChannel,
  owner: LifecycleOwner,
) {
  TraceSection.begin("MultiGuestLiveSettingUtil@4b7c.autoUpdateSettingWhenLinked\$1")
  // runCatching covers the lookup, the cast and getState, so a missing service or a failed cast
  // also ends in the logging branch.
  val result = runCatching {
    val service = ServiceLocator.getInstance().getService(GuestSettingApi::class.java)
    (service as GuestSettingApi).getState()
  }
  if (result.isSuccess) {
    ResponseDispatcher.dispatch(
      result.getOrThrow(),
      null,
      AwS360S0200000_1(owner, dataChannel, 71),
      null
    )
  }
  result.exceptionOrNull()?.let { error ->
    LiveLogger.e("MultiGuestV3GuestPresenter", "auto updatte guest setting failed", error)
  }
  TraceSection.end("MultiGuestLiveSettingUtil@4b7c.autoUpdateSettingWhenLinked\$1")
}
