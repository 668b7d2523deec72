/*
 * Serves as one step of a co-host interceptor chain, deciding from the multi-host service's link
 * status and user list whether the request goes on. Invited, linked-without-applicants or
 * other-inviting states open an invite dialog when different invites are off. A pending
 * application opens an apply dialog. With different invites on, too many open invites show a limit
 * toast. Each blocking branch returns before chain.proceed().
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

class CoHostStatusInterceptor(val context: Context) : Interceptor2 {

    override fun intercept(chain: InterceptorChain) {
        val currentLinkState = LiveInteractServices.getMultiHostService().getLinkStatus()
        val isSomeoneLinked = LiveInteractServices.getMultiHostService()
            .getUserList()
            .any { it.isActive() && it.isReady() }

        // True when some user is a pending applicant or already holds a link-mic id in the room,
        // as collected by the companion helper below.
        val hasAppliedRequest = collectAppliedUsers().isNotEmpty()

        val isOtherInviting = LiveInteractServices.getMultiHostService()
            .getUserList()
            .any { it.linkState.isInviting() && it.isActive() }

        // Example: status Linked, one active and ready user and no applied users gives true; add
        // one applied user and it becomes false unless status is Invited or an active user is
        // inviting.
        val shouldBlockForInvited =
            currentLinkState == LinkStatus.Invited || (currentLinkState == LinkStatus.Linked && isSomeoneLinked && !hasAppliedRequest) || isOtherInviting

        logInfo(
            "CoHostStatusInterceptor",
            "intercept cohost status, cohost user list = ${LiveInteractServices.getMultiHostService().getUserList()}"
        )
        logInfo(
            "CoHostStatusInterceptor",
            "enable different invite = ${LiveInteractServices.getMultiHostService().isDifferentInviteEnabled()}"
        )

        // This branch runs only with different invites off; with them on, invited states fall
        // through to the applied check and the invite-count limit.
        if (shouldBlockForInvited && !LiveInteractServices.getMultiHostService()
                .isDifferentInviteEnabled()
        ) {
            // The first lambda reports true to the chain and the second does nothing;
            // blockedAction runs right away, without waiting for the dialog.
            PairDialogHelper.show(
                context, PairDialogType.INVITE_PAIR, { chain.handleResult(true) }, {}
            )
            chain.blockedAction?.invoke()
            logInfo(
                "CoHostStatusInterceptor",
                "checkInvitedAppliedState, block by invited state"
            )
            return
        }

        if (currentLinkState == LinkStatus.Applied || hasAppliedRequest) {
            PairDialogHelper.show(context, PairDialogType.APPLY_PAIR, {
                chain.handleResult(true)
            }, {})
            chain.blockedAction?.invoke()
            logInfo(
                "CoHostStatusInterceptor",
                "checkInvitedAppliedState, block by applied state"
            )
            return
        }

        if (LiveInteractServices.getMultiHostService().isDifferentInviteEnabled()) {
            // Counts active users in INVITING or INVITED state; if the limit for the configured
            // invite type is 3 and three such users exist, the toast shows and the chain stops
            // without calling blockedAction.
            val inviteNum =
                LiveInteractServices.getMultiHostService().getUserList().filter {
                    (it.linkState == LinkState.INVITING || it.linkState == LinkState.INVITED)
                            && it.isActive()
                }.size
            val inviteType = LiveInteractServices.getLiveMatchHelper().getConfig().inviteType
            if (inviteNum >= CohostUtils.getMaxInviteCount(inviteType)) {
                val maxCount =
                    CohostUtils.getMaxInviteCount(inviteType)
                ToastUtils.showToastText(
                    DisplayUtils.getQuantityStringFormatted(
                        R.plurals.tn,
                        maxCount,
                        CohostUtils.getMaxInviteCount(inviteType)
                    )
                )
                return
            }
        }

        chain.proceed()
    }

    companion object {
        @JvmStatic
        fun collectAppliedUsers(): List<MatchUser> {
            return LiveInteractServices.getMultiHostService()
                .getUserList()
                .filter {
                    (it.linkState == LinkState.APPLIED && it.isActive() && it.isPaired && !it.isBlocked)
                            || hasLinkMicId(
                        LiveInteractServices.getMultiHostService().getRoomInfo(), it.userId
                    )
                }
        }
    }
}
