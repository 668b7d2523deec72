package app.ui

/**
 * 封装底栏确认、重置、自动消除等操作，便于 UI 传递
 */
data class CutoutPanelActions(
    val onBottomConfirmClick: () -> Unit,
    val onBottomResetClick: () -> Unit,
    val onAutoCutoutClicked: (Boolean) -> Unit,
    val onPenStyleChanged: (AlignmentMode2) -> Unit,
    val onBrushSizeChanged: (Int) -> Unit,
    val onBrushSizeConfirmed: (Int) -> Unit,
)
