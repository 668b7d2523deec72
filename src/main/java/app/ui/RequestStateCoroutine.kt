/*
 * Fetches the distribute status and folds it into view model state. State is reset first. A
 * successful response goes through handleResponse, whose data branch updates the permission
 * provider, logs, reports and copies fields into state. A thrown error goes to onBatteryError and
 * is stored as networkErrorConfirmInfo.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.distribute.assem.DistributeStatusViewModel

internal suspend fun DistributeStatusViewModel.requestState(roomId: Int) {
    TraceSection.begin("DistributeStatusViewModel@eb08.requestState\$1")
    // This is applied before the request, so after a failure the state stays NOT_DISTRIBUTED and
    // only the error info changes.
    setStateImmediate(DistributeStatusState.NOT_DISTRIBUTED)
    runCatching {
        operatorHolder.operator.getState()
    }.onSuccess { response ->
        DataResponseUtils.handleResponse(
            response,
            null,
            { data ->
                setState {
                    val distributeStatus = data.data.distributeStatus
                    // 先把用户信息写入直播公会权限注册器
                    liveGuildPermissionProvider.setUserState(
                        publishPermission = distributeStatus.publishPermission,
                        negativeReason = distributeStatus.negativeReason,
                        negativeReasonDesc = distributeStatus.negativeReasonDesc
                    )
                    // Both branches yield distributeStatus.status. takeIf returns distributeStatus
                    // itself or null, and the elvis falls back to the same field.
                    val currentState = distributeStatus.takeIf { status ->
                        currentState.fromLocal
                    }?.status ?: distributeStatus.status

                    // This runs inside the reducer, so the time count starts on each successful
                    // fetch while isFromNonStop holds.
                    if (isFromNonStop) {
                        startNonStopTimeCount()
                    }
                    logger.professionalDetail { "[requestState] onSuccess: status=${distributeStatus.status}, kv_is_token_out=${distributeStatus.kvIsTokenOut}" }
                    logger.infoBIAndTao { "requestState[onSuccess][${distributeStatus.fromLocal}][${roomId}] -> ${distributeStatus.status} -> $currentState -> ${distributeStatus.negativeReason}" }
                    // isScreenOpenedBefore is read before the copy sets it to true, so the report
                    // carries the previous value.
                    reportDistributeStatusBIWriter.reportDistributeGuidePanelStartBI(isScreenOpenedBefore)
                    // The copy forces isScreenOpenedBefore to true and isFromLocal and
                    // shouldAskForStartTimeCountDown to false. The other fields come from
                    // distributeStatus.
                    copy(
                        state = currentState,
                        isScreenOpenedBefore = true,
                        shouldAskForStartTimeCountDown = false,
                        isFromLocal = false,
                        guidePromptCardTipsInfo = distributeStatus.tipsInfo,
                        hitLotteryGiftActivity = distributeStatus.hitLotteryGiftActivity,
                        blacklistInfo = distributeStatus.blacklistInfo,
                        bansLiveAuthorityTipsInfo = distributeStatus.bansLiveAuthorityTipsInfo,
                        showFunnelButton = distributeStatus.showFunnelButton,
                        showPowerButton = distributeStatus.showPowerButton
                    )
                }
            },
            null
        )
    }.onFailure { error ->
        onBatteryError(error)
        setState {
            // error.handle receives the current isScreenOpenedBefore, and only
            // networkErrorConfirmInfo is replaced.
            copy(
                networkErrorConfirmInfo = error.handle(screenOpenedBefore = isScreenOpenedBefore),
            )
        }
    }
    TraceSection.end("DistributeStatusViewModel@eb08.requestState\$1")
}
