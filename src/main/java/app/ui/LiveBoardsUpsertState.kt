package app.ui

/**
 * Represents the key ui state of boards upsert model.
 * @param upsertState see model [BoardUpsertCombinationModel].
 * @param sponsorDialogState indicate if sponsor dialog need to show or not.
 * @param fullyCustomizedDialogChecked if ever checked fully customize dialog.
 * @param decorationBoardDialogChecked if ever checked decoration board dialog.
 * @param showOrDismissSaveLoadingEvent control loading dialog showed or not.
 */
data class LiveBoardsUpsertState(
    val upsertState: Async<BoardUpsertCombinationModel> = Uninitialized,
    val sponsorDialogState: OneShot<Boolean> = OneShot(false),
    val fullyCustomizedDialogChecked: OneShot<Boolean> = OneShot(false),
    val decorationBoardDialogChecked: OneShot<Boolean> = OneShot(false),
    val showOrDismissSaveLoadingEvent: OneShot<Boolean> = OneShot(false)
) : ViewState
