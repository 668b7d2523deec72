/*
 * Holds optional string fields for a tracking event, plus integer codes that default to -1 when
 * not supplied.
 */
package app.ui

data class SeaLiveBillboardTrackParams(
    val scene: String? = null,
    val source: String? = null,
    val roomId: String? = null,
    val authorId: String? = null,
    val actionType: Int = -1,
    val billboardType: Int = -1,
    val billboardId: String = "",
)
