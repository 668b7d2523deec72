/*
 * Pairs a key with a list size and compares instances by both values.
 */
package app.ui

class AlbumListDiffModel(val key: String, val listSize: Int) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlbumListDiffModel) return false
        if (key != other.key) return false
        return listSize == other.listSize
    }

    /**
     * Equal pairs give equal hashes: a key hash of 7 and a size of 2 give 7 * 31 + 2 = 219.
     */
    override fun hashCode(): Int = key.hashCode() * 31 + listSize

    override fun toString(): String = "AlbumListDiffModel(key=$key, listSize=$listSize)"
}
