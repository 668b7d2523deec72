/*
 * Suspends to collect the avatar service's status flow into a sticker collector holding the given
 * status, the invitation action box and the duo repository.
 */
package app.ui

import Y.StickerFlowCollector
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService
import com.ss.android.ugc.aweme.model.IMSocialAvatarStatus

suspend fun avatarDuoStartJob(
    avatarService: IIMSocialAvatarService,
    avatarStatus: IMSocialAvatarStatus,
    actionFlow: ValueBox<AvatarDuoInvitationAction>,
    repository: AvatarDuoRepository
) {
    MethodTrace.begin("AvatarDuoServiceImpl@81c.realStartAvatarDuo$1$1")
    // Same status flow request as elsewhere: a null first argument and false.
    avatarService.getStatusFlow(null, false).collect(
        StickerFlowCollector(
            avatarStatus,
            actionFlow,
            repository,
            8
        )
    )
}
