/*
 * A PhotoPreviewEvent carrying a PhotoPreviewEditPostInfo.
 */
package app.ui

public data class PhotoPreviewSaveSuccessful(
    public val photoPreviewEditPostInfo: PhotoPreviewEditPostInfo
) : PhotoPreviewEvent()
