/*
 * Holds two optional, reassignable click callbacks; each stays null until set.
 */
package app.ui

data class PanelItemClickListener(
    var cameraItemClickListener: (() -> Unit)? = null,
    var galleryItemClickListener: (() -> Unit)? = null
)
