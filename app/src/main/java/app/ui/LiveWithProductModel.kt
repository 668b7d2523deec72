/*
 * Wraps an Aweme with a mutable product index and a growing list of strings, and all three take
 * part in equality.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class LiveWithProductModel(
    val aweme: Aweme
) {
    var productIndex = 0
    /**
     * Compared element by element in order; adding to it or changing productIndex changes
     * hashCode, so mutate them only while the instance is not a hash key.
     */
    val hasLogAnchorShow = mutableListOf<String>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveWithProductModel) return false

        if (aweme != other.aweme) return false
        if (productIndex != other.productIndex) return false
        if (hasLogAnchorShow != other.hasLogAnchorShow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = aweme.hashCode()
        result = 31 * result + productIndex
        result = 31 * result + hasLogAnchorShow.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveWithProductModel(aweme=$aweme, productIndex=$productIndex, hasLogAnchorShow=$hasLogAnchorShow)"
    }


}
