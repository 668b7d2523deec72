package app.ui

/**
 * 返回错误信息
 **/
data class OEError(val oeCode: String? = null, val oeMessage: String? = null)
