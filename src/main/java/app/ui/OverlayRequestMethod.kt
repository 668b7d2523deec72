/*
 * Answers an overlay request bridge call through a static callback the host installs, replying
 * status 1 when that callback reports true and 2 when it reports false.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class OverlayRequestMethod : OverlayRequestBase() {

    override fun handle(
        params: ParamSourceV3,
        block: CompletionBlock<OverlayRequestResultModel?>,
        env: BridgeContext2
    ) {
        handleStart(params, block)
    }

    companion object {
        /**
         * While this is null, handleStart invokes nothing and the block is never completed, so it
         * must be set before calls arrive.
         */
        @JvmField
        var overlayCallback: ((callback: (Boolean) -> Unit) -> Unit)? = null

        @JvmStatic
        fun handleStart(
            params: ParamSourceV3,
            block: CompletionBlock<OverlayRequestResultModel?>
        ) {
            DeviceInfoManager.d("handle, start, params:$params")

            // The callback receives a lambda to call with the outcome; both outcomes complete
            // through onSuccess, differing only in status and message.
            overlayCallback?.invoke {
                if (it) {
                    val result = ModelFactory.create(OverlayRequestResultModel6::class.java, null)
                    result.status = 1 // 已经授权
                    block.onSuccess(result, "已经授权")

                } else {
                    val result = ModelFactory.create(OverlayRequestResultModel6::class.java, null)
                    result.status = 2 // 拒绝
                    block.onSuccess(result, "拒绝")
                }
            }
        }
    }
}
