/*
 * Supplies a tab style as the single key parameter and an optional map as extra parameters, with
 * equality over both.
 */
package app.ui

class LiveHomePageMobParamGroup : EventParam3 {

    var liveTabStyle: String? = null

    var map: Map<String, Any?>? = null


    /**
     * The result is the same single-key map as keyParams, so entries from the extra map are never
     * included here.
     */
    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }

    override fun keyParams(): Map<String, Any?> {
        // A new map is built on each call, and a null style is still stored under the key as a
        // null value.
        val map = LinkedHashMap<String, Any?>()
        map["live_tab_style"] = liveTabStyle
        return map
    }

    override fun getExtraParam(): Map<String, Any?> {
        // A null map yields an empty map rather than null.
        return this.map.orEmpty()
    }

    override fun checkExtraParamKey(): Boolean {
        return false
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveHomePageMobParamGroup) return false

        if (liveTabStyle != other.liveTabStyle) return false
        if (map != other.map) return false

        return true
    }

    override fun hashCode(): Int {
        var result = liveTabStyle?.hashCode() ?: 0
        result = 31 * result + (map?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LiveHomePageMobParamGroup(liveTabStyle=$liveTabStyle, map=$map)"
    }


}
