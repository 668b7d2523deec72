/*
 * Value holder for a list of live effects with a key and two flags; equals and hashCode both cover
 * all four fields, so instances with equal lists and flags compare equal.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

class StickerList(
    val list: List<LiveEffect>,
    val key: String = "",
    val isFiltered: Boolean = false,
    val isRecommend: Boolean = false
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerList) return false

        if (list != other.list) return false
        if (key != other.key) return false
        if (isFiltered != other.isFiltered) return false
        if (isRecommend != other.isRecommend) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the four field hashes with multiplier 31, over the same fields that equals
        // compares.
        return ((list.hashCode() * 31 + key.hashCode()) * 31 + isFiltered.hashCode()) * 31 + isRecommend.hashCode()
    }

    override fun toString(): String {
        return "StickerList(list=$list, key=$key, isFiltered=$isFiltered, isRecommend=$isRecommend)"
    }

}
