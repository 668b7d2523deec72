package app.ui

/**
 * 路径验证结果数据类
 */
internal data class PathValidation(val isValid: Boolean, val reason: String?)
