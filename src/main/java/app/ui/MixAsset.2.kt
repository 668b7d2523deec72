/*
 * Wraps an effect-manager Asset together with a cache flag and two mutable integer positions, with
 * hand-written equality, hashing and a readable string form, much as a data class would generate.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Asset

class MixAsset(
    val asset: Asset,
    val fromCache: Boolean,
    var cursor: Int,
    var index: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MixAsset) return false

        if (asset != other.asset) return false
        if (fromCache != other.fromCache) return false
        if (cursor != other.cursor) return false
        if (index != other.index) return false

        return true
    }

    /**
     * Folds in the same four properties that equals compares, multiplying by 31 at each step, so
     * equal instances always hash alike; the Ints are added directly.
     */
    override fun hashCode(): Int {
        var result = asset.hashCode()
        result = 31 * result + fromCache.hashCode()
        result = 31 * result + cursor
        result = 31 * result + index
        return result
    }

    override fun toString(): String {
        return buildString {
            append("MixAsset(")
            append("asset=").append(asset)
            append(", fromCache=").append(fromCache)
            append(", cursor=").append(cursor)
            append(", index=").append(index)
            append(')')
        }
    }
}
