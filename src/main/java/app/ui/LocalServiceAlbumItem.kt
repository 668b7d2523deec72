/*
 * Describes a named album with its MediaModel list and a recents flag as a DiffItem2;
 * areItemTheSame checks the name, identityList and list size, while areContentsTheSame asks for
 * full equality, the recents flag included.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

class LocalServiceAlbumItem(
        val albumName: String,
        val mediaModels: List<MediaModel>,
        val isRecentsAlbum: Boolean = false
) : DiffItem2 {
    /**
     * Always null here, so in equals it matches on every instance and it adds 0 to hashCode.
     */
    val clickCallback: ((LocalServiceAlbumItem) -> Unit)? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalServiceAlbumItem) return false

        if (albumName != other.albumName) return false
        if (mediaModels != other.mediaModels) return false
        if (clickCallback != other.clickCallback) return false
        if (isRecentsAlbum != other.isRecentsAlbum) return false

        return true
    }

    override fun hashCode(): Int {
        var result = albumName.hashCode()
        result = 31 * result + mediaModels.hashCode()
        result = 31 * result + (clickCallback?.hashCode() ?: 0)
        result = 31 * result + isRecentsAlbum.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalServiceAlbumItem(albumName=$albumName, mediaModels=$mediaModels, clickCallback=$clickCallback, isRecentsAlbum=$isRecentsAlbum)"
    }

    override fun areItemTheSame(item: DiffItem2): Boolean = if (item is LocalServiceAlbumItem) {
        // All three must hold: two albums with the same name but lists of different sizes are
        // different items.
        albumName == item.albumName && mediaModels.identityList == item.mediaModels.identityList && mediaModels.size == item.mediaModels.size
    } else false

    override fun areContentsTheSame(item: DiffItem2): Boolean = item == this

    override fun getChangePayload(item: DiffItem2): Any? = null


}
