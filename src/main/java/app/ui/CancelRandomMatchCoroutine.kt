/*
 * Cancels a random match as a suspend extension on the view model, publishing Start and then
 * Succeed or Failed through lazyScope.value, and clearing isMatching on both outcomes. The cast of
 * operatorState and the cancel request both run inside runCatching, so a wrong operator type also
 * ends in Failed.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.RandomMatchGuestCancelReq
import com.ss.android.ugc.aweme.toplive.vm.multi.MultiTopLiveRandomMatchViewModel

suspend fun MultiTopLiveRandomMatchViewModel.cancelRandomMatchCoroutine(req: RandomMatchGuestCancelReq) {
    MethodTracer.begin("MultiTopLiveRandomMatchViewModel@9357.cancelRandomMatch\$1")
    runCatching {
        lazyScope.value = CancelRandomMatchState.Start

        (operatorState.value as OperatorHolder.OpSupplyHolder<RandomMatchApi>).operator.cancelRandomMatch(
            req
        )
    }.onSuccess {
        isMatching = false
        Logger.info("MultiTopLiveRandomMatchVM", "cancelRandomMatch success")
        lazyScope.value = CancelRandomMatchState.Succeed(it.data)
    }.onFailure {
        isMatching = false
        Logger.error("MultiTopLiveRandomMatchVM", "cancelRandomMatch failed, throwable=", it)
        FollowErrorDisplayer.showFollowError(AppThreadUtils.getAppContext(), it, null)
        lazyScope.value = CancelRandomMatchState.Failed(it)
    }
    // Reached after either outcome because runCatching captures the throwable.
    MethodTracer.end("MultiTopLiveRandomMatchViewModel@9357.cancelRandomMatch\$1")
}
