/*
 * Bundles a nullable room and data channel with an entry-source string as dialog arguments.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

data class PreviewSettingDialogArgs(
  val room: Room?,
  val dataChannel: DataChannel?,
  val enterFrom: String
) : MarkerInterfaceA {
  // hashed in the order enterFrom, room, dataChannel
  override fun hashCode(): Int {
    val enterFromHash = enterFrom.hashCode() * 31
    // A null room or data channel adds 0, so with both null the result is enterFrom's hash times
    // 961.
    val roomHash = (enterFromHash + (room?.hashCode() ?: 0)) * 31
    return roomHash + (dataChannel?.hashCode() ?: 0)
  }

  override fun toString(): String =
    "SubOnlyLivePreviewSettingDialogHierarchy(enterFrom=$enterFrom, room=$room, dataChannel=$dataChannel)"
}
