/*
 * A mutable holder for bulletin counts and type labels, where each count defaults to zero and any
 * field can be reassigned after construction.
 */
package app.ui

data class BulletinFpsExtraData(
    var bulletinCellCount: Int = 0,
    var bulletinMessageType: String = "",
    var bulletinCardType: String = "",
    var bulletinCardCount: Int = 0,
    var bulletinCardUnReuseCount: Int = 0,
    var bulletinTextCount: Int = 0,
    var bulletinPhotoCount: Int = 0,
    var bulletinPostCount: Int = 0,
    var bulletinLiveRoomCount: Int = 0,
    var bulletinPollCount: Int = 0
)
