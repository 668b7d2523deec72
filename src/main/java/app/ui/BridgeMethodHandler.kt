/*
 * Answers the search-entrance config bridge call through MainThreadExecutor with translation off,
 * no languages and no data clearing; blocks that aren't CompletionBlock2 get no callback.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class BridgeMethodHandler : GetSearchEntranceConfigMethodBase() {
    override fun handle(model: EntranceConfigParams, block: CompletionBlock<EntranceConfigResultModel>, event: XBridgePlatformType) {
        MainThreadExecutor.runOnMainWithExecutor(Task.ANR_HANDLE_DELAY_MS) {
            if (block is CompletionBlock2) {
                block.onSuccess(EntranceConfigResultModel(enableTranslate = false, translateLanguage = emptyList(), clearData = false), "success")
            }
        }
    }
}
