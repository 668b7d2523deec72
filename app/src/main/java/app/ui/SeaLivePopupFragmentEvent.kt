/*
 * Pairs a popup's params with an optional scene and room id, and compares events by value,
 * including the nested params.
 */
package app.ui

class SeaLivePopupFragmentEvent(
    val scene: Int?,
    val roomId: Long?,
    val params: SeaLivePopupFragmentParams
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaLivePopupFragmentEvent) return false

        if (scene != other.scene) return false
        if (roomId != other.roomId) return false
        if (params != other.params) return false

        return true
    }

    override fun hashCode(): Int {
        // A null scene or room id adds 0, so an event with both null gets exactly its params'
        // hash.
        var result = scene?.hashCode() ?: 0
        result = 31 * result + (roomId?.hashCode() ?: 0)
        result = 31 * result + params.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeaLivePopupFragmentEvent(scene=$scene, roomId=$roomId, params=$params)"
    }
}
