/*
 * Carries the app-data and region JSON strings, the canvas width and height, a background colour
 * and a mode number.
 */
package app.ui

data class LinkMicSei2(
    val appDataJsonString: String,
    val regionsJsonString: String,
    val canvasWidth: Long,
    val canvasHeight: Long,
    val backgroundColor: String,
    val appDataSeiMode: Long,
) {
    /**
     * Prints the name as LinkMicSei rather than LinkMicSei2 and lists every constructor field in
     * declaration order.
     */
    override fun toString(): String =
        "LinkMicSei(appDataJsonString=$appDataJsonString, regionsJsonString=$regionsJsonString, " +
            "canvasWidth=$canvasWidth, canvasHeight=$canvasHeight, backgroundColor=$backgroundColor, " +
            "appDataSeiMode=$appDataSeiMode)"
}
