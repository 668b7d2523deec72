/*
 * Immutable key of an asset id and an image path, equal and hashing alike only when both strings
 * match, so either one differing gives a distinct key.
 */
package app.ui

class NleAssetKey(val assetId: String, val imagePath: String) {

    override fun hashCode(): Int {
        return assetId.hashCode() * 31 + imagePath.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NleAssetKey) {
            return false
        }

        if (assetId != other.assetId) {
            return false
        }
        return imagePath == other.imagePath
    }

    override fun toString(): String {
        return "NleAssetKey(assetId=$assetId, imagePath=$imagePath)"
    }
}
