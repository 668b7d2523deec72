/*
 * Holds a row's mutable camera-icon and thumbnail flags; the no-argument constructor starts them
 * off, with no URLs.
 */
package app.ui

data class ChatListCameraStatus(
    var showCameraIcon: Boolean,
    var showPhotoSwapThumbnail: Boolean,
    var photoSwapThumbnailUrls: List<String>?
) {
    constructor() : this(false, false, null)
}
