/*
 * Holds the user id, entrance and source that tag board edit events, and turns them into parameter
 * maps for tracking. buildTrackingParams makes the base map, with anchor id and board source as
 * strings and board type as a number. buildAlignmentParams and buildStyleParams each add one
 * labelled key to that base. Equality, hash and text form use only the three constructor fields,
 * so the board type passed to each call never affects them.
 */
package app.ui

class BoardEditEventTrackingData(
    val currentUserId: Long,
    val boardEntrance: String,
    val boardSource: Int
) {
    fun buildTrackingParams(boardType: Int): Map<String, Any> {
        return mapOf(
            "anchor_id" to currentUserId.toString(),
            "board_entrance" to boardEntrance,
            "board_type" to boardType,
            "board_source" to boardSource.toString()
        )
    }

    fun buildAlignmentParams(boardType: Int, alignment: Int): Map<String, Any> {
        // Map + map returns a new map with the alignment label added to the base keys. Codes
        // outside 0..2 become "?", so alignment 1 gives "center" and 7 gives "?".
        return buildTrackingParams(boardType) + mapOf("alignment" to when(alignment) {
            0 -> "left"
            1 -> "center"
            2 -> "right"
            else -> "?"
        })
    }

    fun buildStyleParams(boardType: Int, style: Int): Map<String, Any> {
        // Same pattern for style, with codes 0..3. For example, style 3 gives "translucent" and
        // style 4 gives "?".
        return buildTrackingParams(boardType) + mapOf("style" to when(style) {
            0 -> "no_outline"
            1 -> "with_outline"
            2 -> "solid_color"
            3 -> "translucent"
            else -> "?"
        })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BoardEditEventTrackingData) return false

        if (currentUserId != other.currentUserId) return false
        if (boardEntrance != other.boardEntrance) return false
        if (boardSource != other.boardSource) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentUserId.hashCode()
        result = 31 * result + boardEntrance.hashCode()
        result = 31 * result + boardSource
        return result
    }

    override fun toString(): String {
        return "BoardEditEventTrackingData(currentUserId=$currentUserId, boardEntrance=$boardEntrance, boardSource=$boardSource)"
    }
}
