/*
 * Suspends to feed the view model's lazily held AI moji flow into an action-bar collector built
 * around the avatar service, or returns at once when that flow is absent.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel

suspend fun aiMojiCollectJob(
    stickerPanelAssemViewModel: StickerPanelAssemViewModel,
    avatarService: IIMSocialAvatarService
) {
    MethodTrace.begin("StickerPanelAssemViewModel@9b1f.setupAiMoji$2")
    val flow = stickerPanelAssemViewModel.aiMojiFlowLazy.value
    // A null flow closes the trace and skips collection.
    if (flow == null) {
        MethodTrace.end("StickerPanelAssemViewModel@9b1f.setupAiMoji$2")
        return
    }
    flow.collect(
        ActionBarFlowCollector(
            avatarService,
            106
        )
    )
}
