/*
 * Handles a bridge call that sets a fans sticker, branching on params.type. For type 13 it
 * requires a resourceId, a stickerId and positive max sizes, then builds a FansLynxStickerExtra.
 * The sticker is added on the main dispatcher only when the held view model's data channel marks
 * the user as anchor. Type 9 is forwarded to the rank service, and every other type fails with
 * code -100.
 */
package app.ui

import com.bytedance.android.livesdk.rank.api.IRankService
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.sticker.FansLynxStickerExtra
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 粉丝团贴纸 bridge：type 13 在主播端下发贴纸，type 9 交给榜单服务处理
 */
class FansStickerHandler : SetFansStickerMethod() {
    override fun handle(params: FansStickerParams, callback: CompletionBlock<SetFansStickerMethod.SetFansStickerResult>, context: BridgeContext) {
        val type = params.type ?: 0
        if (type == 13) {
            try {
                // A cast throws for a non-Int value, and the catch below reports that as invalid
                // params.
                val maxWidth = (params.maxWidth ?: 0) as Int
                val maxHeight = (params.maxHeight ?: 0) as Int
                val stickerId = (params.stickerId ?: 0) as Int
                if (params.type == 13 && !params.resourceId.isNullOrEmpty() && params.stickerId != null && maxWidth > 0 && maxHeight > 0) {
                    // Fails with -100 when the holder yields no view model.
                    val viewModel = FansStickerHolder.viewModel.get() ?: run {
                        callback.onFailure(-100, "stickerManage is not initialized")
                        return
                    }
                    val extra = FansLynxStickerExtra().also {
                        it.type = 13
                        it.resourceId = params.resourceId ?: ""
                        it.stickerId = stickerId
                        it.maxWidth = maxWidth
                        it.maxHeight = maxHeight
                        it.content1 = params.content1 ?: ""
                        it.content2 = params.content2 ?: ""
                        it.content3 = params.content3 ?: ""
                        it.content4 = params.content4 ?: ""
                    }
                    val dataChannel = viewModel.dataChannel
                    // Only the anchor side adds the sticker, on a new coroutine scope bound to the
                    // main dispatcher.
                    if (dataChannel?.isAnchor == true) {
                        CoroutineScope(Dispatchers.Main).launch {
                            viewModel.addSticker(extra)
                        }
                    }
                } else {
                    callback.onFailure(-100, "invalid params")
                }
            } catch (e: Exception) {
                callback.onFailure(-100, "invalid params")
            }
        } else if (params.type == 9) {
            // Type 9 ignores all other params.
            val rankService = ServiceManager.getService(IRankService::class.java)
            rankService.handleRankSticker()
        } else {
            callback.onFailure(-100, "invalid sticker type")
        }
    }
}
