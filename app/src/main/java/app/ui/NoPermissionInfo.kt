/*
 * Plain data holder for a disabled flag, prompt text and an error code that defaults to -1.
 */
package app.ui

data class NoPermissionInfo(val disabled: Boolean = false, val prompt: String = "", val errCode: Int = -1)
