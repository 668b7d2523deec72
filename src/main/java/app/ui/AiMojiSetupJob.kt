/*
 * Suspends to collect the avatar service's status flow into a sticker collector that gets both
 * status boxes and the view model.
 */
package app.ui

import Y.StickerFlowCollector
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService
import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus
import com.ss.android.ugc.aweme.viewmodel.StickerPanelAssemViewModel

suspend fun aiMojiSetupJob(
    avatarService: IIMSocialAvatarService,
    avatarStatus: ValueBox<IMSocialAvatarStatus>,
    statusBox: ValueBox<IMSocialAvatarStatus>,
    stickerPanelAssemViewModel: StickerPanelAssemViewModel
) {
    MethodTrace.begin("StickerPanelAssemViewModel@9b1f.setupAiMoji$1")
    // The status flow is requested with a null first argument and false; collect suspends until
    // the flow completes or the coroutine is cancelled.
    avatarService.getStatusFlow(null, false).collect(
        StickerFlowCollector(
            avatarStatus,
            statusBox,
            stickerPanelAssemViewModel,
            2
        )
    )
}
