/*
 * Handles the result of a quick-pair invite. On error it runs the optional error callback and
 * shows the error with the host context. On success it runs the optional success callback, then
 * logs an enter-from event if the coordinator's start params carry a non-empty enter-from, or a
 * quick link-mic invite event with the current session's link-mic id otherwise.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS92S1000000_13

class QuickPairInvitedCoordinator(
    @JvmField val onSuccessCallback: (() -> Unit)?,
    @JvmField val coordinator: QuickPairInviteCoordinator,
    @JvmField val onErrorCallback: (() -> Unit)?
) :
    ResultCallback29<JoinResult> {
    /**
     * The error callback runs before the error is shown.
     */
    override fun onError(errorCode: InviteError2?, error: Throwable?) {
        Logger26.error(
            "QuickPairInvitedCoordinator",
            "invite quick pair fail, error = " + errorCode + ", throwable = " + error
        )
        onErrorCallback?.invoke()
        ErrorHandler3.showErrorSafe(ResourceUtils4.getHostContext(), error)
    }

    override fun onSuccess(result: CoHostResponse) {
        onSuccessCallback?.invoke()
        val enterFrom: String? = coordinator.pairContext.getModel().startParams?.getEnterFrom()
        Logger26.info("QuickPairInvitedCoordinator", "invite.onSuccess, " + enterFrom)
        if (StringParser.isNotEmpty(enterFrom)) {
            CohostTracker.logEnterFrom(
                EnterFrom2(enterFrom),
                AwS92S1000000_13(enterFrom, 7))
        } else {
            CohostTracker.logLinkMicInvite(
                Room(),
                LinkmicType.QUICK_LINKMIC.value,
                linkMicId = LinkServiceProvider.linkMicService().getCurrentSession().getLinkMicId()
            )
        }
    }
}
