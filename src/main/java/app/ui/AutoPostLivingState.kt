/*
 * Immutable panel state: both item lists and the switch each carry their own load status, beside
 * three standalone statuses for whole operations.
 */
package app.ui

data class AutoPostLivingState(
  val postedItemList: LoadingData<List<AutoPostLivingItem>> = LoadingData(),
  val unPostItemList: LoadingData<List<AutoPostLivingItem>> = LoadingData(),
  val isSwitchOpen: LoadingData<Boolean> = LoadingData(),
  val postHighListState: ResultStatus = ResultStatus.UNKNOWN,
  val deleteVideoState: ResultStatus = ResultStatus.UNKNOWN,
  val loadingDataState: ResultStatus = ResultStatus.UNKNOWN,
) : ListCellState
