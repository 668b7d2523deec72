package app.ui

/**
 * 设置webview的高度
 */
data class SetWebViewHeightAction(val cardId: String, val height: Int) : BaseSheetState()
