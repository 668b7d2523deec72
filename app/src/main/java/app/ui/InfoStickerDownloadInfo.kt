/*
 * Optional error code and error message; each stays null unless supplied.
 */
package app.ui

data class InfoStickerDownloadInfo(val errorCode: Int? = null, val errorMsg: String? = null)
