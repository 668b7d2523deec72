/*
 * Turns a privacy type code into an audience label and decides whether the shopping icon may show
 * for a room. The visibility check accepts a (room id, visible) pair only when its room id equals
 * the given room's id, and it logs each outcome tagged with the caller's funcCode and source.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

object ServiceIconConflictsResolution {
    @JvmStatic
    fun toAudienceLabel(privacyType: Int?): String {
        // -1 yields an empty label, while null and any code other than 1 to 3 fall through to
        // "everyone".
        return when (privacyType) {
            1 -> "friends"
            2 -> "specific_people"
            3 -> "followers"
            -1 -> ""
            else -> "everyone"
        }
    }

    @JvmStatic
    fun checkShoppingIconVisible(pair: Pair<Long, Boolean>?, funcCode: String?, source: String?, room: Room?): Boolean {
        LiveLogger.log("ServiceIconConflictsResolution", "$funcCode.$source shoppingIconVisiblePair=$pair")
        if (pair == null) {
            return false
        }
        val currentRoomId: Long? = room?.id
        if (currentRoomId == null) {
            LiveLogger.log("ServiceIconConflictsResolution", "$funcCode.$source currentRoomId=$currentRoomId IS NULL")
            return false
        }
        val expectedRoomId = pair.first
        // A pair left over from another room, e.g. (101, true) checked against room 202, is
        // rejected.
        if (expectedRoomId != currentRoomId) {
            LiveLogger.log(
                "ServiceIconConflictsResolution",
                "$funcCode.$source currentRoomId=$currentRoomId NOT matched expectedRoomId=$expectedRoomId"
            )
            return false
        }
        val shoppingIconVisible = pair.second
        LiveLogger.log(
            "ServiceIconConflictsResolution",
            "$funcCode.$source currentRoomId=$currentRoomId shoppingIconVisible=$shoppingIconVisible"
        )
        return shoppingIconVisible
    }
}
