/*
 * Holds one effect segment's start and end points, separate UI start and end points, colour, key,
 * type and resource details, and every field has a default.
 */
package app.ui

data class NLEEffectPointModel(
    val uuid: String? = null,
    var startPoint: Int = 0,
    var endPoint: Int = 0,
    var uiStartPoint: Int = 0,
    var uiEndPoint: Int = 0,
    val selectedColor: Int = 0,
    var key: String = "0",
    var type: Int = 0,
    val isFromEnd: Boolean = false,
    val resDir: String? = null,
    val name: String? = null,
    val duration: Int = 0,
    val category: String = "filter",
    val extra: String? = null
)
