package app.ui

/** 加载失败 */
public data class Failure(val code: Int, val error: Throwable) : PageEvent()
