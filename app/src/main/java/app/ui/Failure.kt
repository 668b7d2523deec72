/*
 * Failed effect fetch result; defaults are an empty message, code -1, no exception.
 */
package app.ui

data class Failure(val message: String = "", val errorCode: Int = -1, val exception: Exception? = null) : EffectFetchResult() {
}
