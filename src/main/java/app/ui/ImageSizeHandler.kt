/*
 * Bridge handler that turns the requested image path into a usable file path and starts an upload
 * constrained to the configured playbook image width and height. When the path does not name an
 * existing file, it is resolved as a media content uri instead; a null or empty result fails the
 * callback with -1.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlaybookImageWidthHeightConfigSetting
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import kotlin.jvm.internal.AwS448S0200000_20

class ImageSizeHandler : UploadPlaybookImageMethod() {
    override fun handle(params: UploadPlaybookImageParams, callback: CompletionBlock, context: BridgeContext2) {
        val imgPath = params.imagePath
        // fall back to resolving a media content uri when the path is no existing file
        val path = if (runCatching { File(imgPath).run { exists() } && imgPath != null }.getOrElse { false }) {
            imgPath
        } else runCatching {
            MultiCanvasUtils.resolveContentUriPath(LiveInteractServices.getServiceLocator().context(), "content://media" + params.imagePath)
        }.getOrNull()
        if (path != null && path.length != 0) {
            NoticeboardUploadRequester.requestUpload(path,
                    PlaybookImageWidthHeightConfigSetting.width,
                    PlaybookImageWidthHeightConfigSetting.height,
                    AwS448S0200000_20(callback, this, 0)
            )
        } else {
            callback.onFailure(-1)
        }
    }
}
