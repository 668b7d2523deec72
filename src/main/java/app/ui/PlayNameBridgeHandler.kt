/*
 * Handles a bridge call by starting the named play through the registry from LinkMicAbilityManager
 * and reporting the outcome to the callback.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class PlayNameBridgeHandler : WithMutexCheckMethod() {
    override fun handle(
        xParams: PlayStartParamModel,
        callback: CompletionBlock<PlayStartResultModel>,
        xContext: XBridgePlatformType
    ) {
        // Without a registry, it returns without calling the callback at all.
        val registry = LinkMicAbilityManager.getRegistry() ?: return
        val playName = xParams.getPlayName()
        val onFailure = { code: Int, msg: String -> callback.onFailure(code, msg) }
        registry.startPlay(playName, { callback.onSuccess(PlayStartResultModel()) }, onFailure)
    }
}
