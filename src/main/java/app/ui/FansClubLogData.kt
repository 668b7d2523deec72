/*
 * Holds mutable scene, message, gift and room logging data; only basicData is read-only.
 */
package app.ui

data class FansClubLogData(
    var scene: String,
    var sceneLogId: String?,
    var msgData: FansRankCallback?,
    var giftData: GiftLogInfo?,
    val basicData: RoomLogInfo?
)
