/*
 * One slot in the image strip: a path or URL plus display flags.
 */
package app.ui

data class SelectImageItem(
    val id: Int,
    var filePath: String?,
    val skipCache: Boolean = true,
    var showStartEndLabel: Boolean = false,
    var showAddImageIcon: Boolean = false,
    var showCloseIcon: Boolean = false,
)
