/*
 * Wraps one untyped, nullable value named imageList, which is null by default.
 */
package app.ui

data class ImageViewModel(
    val imageList: Any? = null,
)
