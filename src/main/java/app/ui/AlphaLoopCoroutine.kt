/*
 * Raises the alpha of every fade segment of the owning fader's text once per frame delay and
 * refreshes the spans after each pass; it clears looping once the text is gone or no segment
 * remains.
 */
package app.ui

suspend fun SpanAlphaFader.alphaLoop() {
    TraceLogger.begin("SearchStreamAlphaSpanHandler@cf83.loop${'$'}1")
    DelayHelper2.delay(durationProvider.value.toLong())

    while (true) {
        val current = styledText
        if (current == null || current.alphaMap.isEmpty()) break
        // This is the per-frame alpha gain, never less than 1: with a 16 ms delay and a 500 ms
        // fade, 255.0 / 500 * 16 = 8.16, which gives 8.
        val fadeStep =
            (255.0 / fadeDuration * durationProvider.value.toLong()).toInt()
                .let { if (it < 1) 1 else it }

        val iterator = current.alphaMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // 移除已完全显示的下标
            if (entry.value >= 255) {
                iterator.remove()
            }
            entry.setValue(
                if (entry.value + fadeStep >= 255) 255 else entry.value + fadeStep
            )
        }

        refresh()
        DelayHelper2.delay(durationProvider.value.toLong())
    }
    looping = false
    TraceLogger.end("SearchStreamAlphaSpanHandler@cf83.loop${'$'}1")
}
