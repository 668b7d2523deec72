package app.ui

/**
 * Info, list and whole-page loading are tracked separately, and each starts Uninitialized.
 */
data class BulletinPageState(
    val bulletinInfoState: LoadState<Unit> = Uninitialized,
    val bulletinListState: LoadState<Unit> = Uninitialized, //bulletin list load state
    val bulletinPageLoadState: LoadState<Unit> = Uninitialized, //bulletin page load state
): ViewState
