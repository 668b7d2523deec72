package app.ui

/**
 * 文件描述: UI状态.
 */
data class Fail(val error: Throwable) : UiState2()
