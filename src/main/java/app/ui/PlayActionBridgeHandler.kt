/*
 * Maps the bridge call's playAction to the shared player: 2 stops, 1 resumes, 0 pauses, and any
 * other value or null does nothing. Success is reported whatever the action, with a result built
 * for the current container id.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/**
 * 播放控制
 */
class PlayActionBridgeHandler : BaseBridgeHandler<PlayActionParam, PlayActionResult>() {
  override fun handle(params: PlayActionParam, callback: CompletionBlock<PlayActionResult>, bridgeContext: BridgeContext) {
    params.playAction?.let { playAction ->
      if (playAction == 2) {
        PlayerManager.getInstance().stop()
      } else if (playAction == 1) {
        PlayerManager.getInstance().resume()
      } else if (playAction == 0) {
        PlayerManager.getInstance().pause()
      }
    }
    val containerId = IBridgeSdkContext?.getContainerID()
    callback.onSuccess(BridgeModelFactory.create(PlayActionResult::class.java, containerId), "")
  }
}
