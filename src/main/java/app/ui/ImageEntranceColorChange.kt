/*
 * Applies rounded 12-dp backgrounds from colors to views taken from scene, one step every 100 ms
 * for total.element steps; index is shared, so a later call resumes the cycle.
 */
package app.ui

suspend fun addImageEntranceColorChange(total: IntHolder, scene: InputFragment2, colors: List<Int>, index: IntHolder) {
    TraceLogger.begin("AiChatInputFeatureScene@cafb.addImageEntranceColorChange$1")
    repeat(total.element) {
        val target = scene.obtainView()
        val radius = DpConverter2.convert(12)
        InputFragment2.setRoundedBackground(radius, colors[index.element], target)
        // Wraps around: with 3 colors and index 2, the next index is 0; colors must be non-empty
        // and index below its size.
        index.element = (index.element + 1) % colors.size
        DelayHelper2.delay(100L)
    }
    TraceLogger.end("AiChatInputFeatureScene@cafb.addImageEntranceColorChange$1")
}
