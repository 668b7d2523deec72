/*
 * Holds either data or an error; errorCode defaults to -1.
 */
package app.ui

data class EffectImgCreatorResult<T>(val data: T? = null, val errorCode: Int = -1, val errorMsg: String = "")
