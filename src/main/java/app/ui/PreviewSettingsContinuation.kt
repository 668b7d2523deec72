/*
 * Picks how preview settings get flushed: if the live mode needs or waits for room creation info,
 * an observer on RoomCreateInfoChannel, bound to the lifecycle owner, takes over; otherwise flush
 * runs at once.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner

import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.ies.sdk.datachannel.DataChannel

import kotlin.jvm.internal.AwS212S0300000_1

// initPreviewSettings lambda: runs flush directly unless the live mode needs RoomCreateInfoChannel, which is then observed instead
  internal suspend fun previewSettingsContinuation(
    channel: DataChannel?,
    owner: LifecycleOwner,
    callback: ((Any?) -> Unit)?,
    flush: suspend () -> Unit
  ): Unit {
    TraceSection.begin("PreviewSettingsConfigBridgeKt@46e1.initPreviewSettings\$1\$4\$6")
    // A null channel or an unset mode both fall back to LiveMode.VIDEO.
    val liveMode = channel?.get(LiveModeChannel::class.java) ?: LiveMode.VIDEO
    if (LiveModeNames.needsRoomCreateInfo(liveMode) || LiveModeNames.waitsForRoomCreateInfo(liveMode)) {
      // With a null channel, nothing is observed and flush is not called here.
      channel?.observe(owner, RoomCreateInfoChannel::class.java, AwS212S0300000_1(owner, callback, flush, 1))
    } else {
      flush.invoke()
    }
    TraceSection.end("PreviewSettingsConfigBridgeKt@46e1.initPreviewSettings\$1\$4\$6")
  }
