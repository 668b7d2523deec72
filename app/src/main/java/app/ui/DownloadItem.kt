/*
 * An effect state carrying an optional effect of type T.
 */
package app.ui

data class DownloadItem<T>(val effect: T? = null) : EffectState<T>()
