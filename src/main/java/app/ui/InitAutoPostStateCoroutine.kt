/*
 * Loads the replay settings once and copies the outcome into the panel state's four loading
 * statuses.
 */
package app.ui

import kotlinx.coroutines.supervisorScope

private suspend fun AutoPostLivingViewModel.initAutoPostState() = supervisorScope {
  // All four statuses are set to LOADING before the call, so observers see a pending state first.
  setState {
    copy(
      postHighListState = ResultStatus.LOADING,
      postedItemList = postedItemList.copy(loadingState = ResultStatus.LOADING),
      unPostItemList = unPostItemList.copy(loadingState = ResultStatus.LOADING),
      isSwitchOpen = isSwitchOpen.copy(loadingState = ResultStatus.LOADING)
    )
  }
  // Any exception from the load is caught here and routed to onFailure instead of leaving the
  // scope.
  runCatching {
    Logger.info("AutoPostLivingViewModel", "InitData")
    repository.loadReplaySettings()
  }.onSuccess {
    val settings = it
    Logger.info("AutoPostLivingViewModel", "InitData success")
    // Only the switch gets new data, from isAutoPostOpen; both lists keep the items they already
    // held and change only their status.
    setState {
      copy(
        isSwitchOpen = LoadingData(ResultStatus.SUCCESS, isAutoPostOpen(settings)),
        postHighListState = ResultStatus.SUCCESS,
        postedItemList = postedItemList.copy(loadingState = ResultStatus.SUCCESS),
        unPostItemList = unPostItemList.copy(loadingState = ResultStatus.SUCCESS),
      )
    }
  }.onFailure {
    Logger.error("AutoPostLivingViewModel", "InitData failed", it)
    // Data from an earlier load is kept; only the four statuses become FAILED.
    setState {
      copy(
        isSwitchOpen = isSwitchOpen.copy(loadingState = ResultStatus.FAILED),
        postHighListState = ResultStatus.FAILED,
        postedItemList = postedItemList.copy(loadingState = ResultStatus.FAILED),
        unPostItemList = unPostItemList.copy(loadingState = ResultStatus.FAILED),
      )
    }
  }
}
