/*
 * Wraps an ItemMobParam as an extra parameter whose equality, hash and text come only from that
 * param; the random storeId plays no part in them.
 */
package app.ui

import java.util.UUID

class SearchItemMobParamSource(val itemMobParam: ItemMobParam) : ExtraParamMarker {
    private val storeId = UUID.randomUUID().toString()
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchItemMobParamSource) return false
        return itemMobParam == other.itemMobParam
    }

    override fun hashCode(): Int {
        return itemMobParam.hashCode()
    }

    override fun toString(): String {
        return "SearchItemMobParamSource(itemMobParam=$itemMobParam)"
    }


}
