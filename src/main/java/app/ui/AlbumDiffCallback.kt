/*
 * Compares a list of old album models with a list of new media selections, pairing each album's
 * key with each selection's tag. Two items count as the same only when both the key and the size
 * match. Contents count as the same when the key alone matches. getChangePayload then reports
 * which of the two differs, as boolean flags in a Bundle. Elements are read through
 * ListProtector.get, and isSameAlbum treats two nulls as equal.
 */
package app.ui

import android.os.Bundle
import com.bytedance.mt.protector.impl.collections.ListProtector

class AlbumDiffCallback : DiffCallbackBase {
    val newList: List<MediaSelection>
    val oldList: List<AlbumListDiffModel>

    constructor(
        oldItems: List<AlbumListDiffModel>,
        newItems: List<MediaSelection>
    ) : super() {
        this.oldList = oldItems
        this.newList = newItems
    }

    override fun getNewListSize() : Int {
        return newList.size
    }

    override fun getOldListSize() : Int {
        return oldList.size
    }

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldAlbum = ListProtector.get(this.oldList, oldPosition)
        val newSelection = ListProtector.get(this.newList, newPosition)
        // A matching key is not enough here. For example, key "a" with size 3 against tag "a" with
        // size 4 gives false, while areContentsTheSame would give true for the same pair.
        return isSameAlbum(oldAlbum, newSelection) && (oldAlbum?.size == newSelection?.size())
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return isSameAlbum(
            ListProtector.get(this.oldList, oldPosition),
            ListProtector.get(this.newList, newPosition)
        )
    }

    override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
        val oldAlbum = ListProtector.get(this.oldList, oldPosition)
        val newSelection = ListProtector.get(this.newList, newPosition)
        val bundle = Bundle()
        if (!isSameAlbum(oldAlbum, newSelection)) {
            bundle.putBoolean("payload_key_album_name", true)
        }
        // The safe calls make a null side compare as a null size, so a null album against a
        // non-null selection always sets the size flag.
        if (oldAlbum?.size != newSelection?.size()) {
            bundle.putBoolean("payload_key_album_size", true)
        }
        // Null is returned instead of an empty Bundle when neither flag was set.
        if (bundle.isEmpty()) {
            return null
        }
        return bundle
    }

    companion object {
        @JvmStatic
        public fun isSameAlbum(album: AlbumListDiffModel?, selection: MediaSelection?): Boolean {
            // Two nulls count as the same album; exactly one null falls through to false.
            if (album == null) {
                if (selection == null) {
                    return true
                }
            } else if (selection != null) {
                return album.key == selection.tag
            }
            return false
        }
    }
}
