/*
 * Holds a preview flag, updated album photos and an Aweme, defaulting to false and null.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.PhotoModeImageUrlModel

public data class PhotoPreviewEditPostInfo(
    public val isPreviewOn: Boolean = false,
    public val updatedAlbumPhotos: List<PhotoModeImageUrlModel>? = null,
    public val aweme: Aweme? = null
)
