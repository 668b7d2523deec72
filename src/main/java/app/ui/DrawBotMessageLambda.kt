/*
 * Renders the item list into one bitmap on the IO dispatcher, then passes it to the callback,
 * tracing both the whole call and the render.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.withContext

suspend fun drawBotMessage(callback: (Bitmap) -> Unit, items: List<Pair<Boolean, Bitmap>>, host: AbilityHost) {
    TraceSection.begin("BotSharedDrawer@74f5.drawBotMessage\$1")
    val bitmap = withContext(Dispatchers2.IO) {
        TraceSection.begin("BotSharedDrawer@74f5.drawBotMessage\$1\$bitmap\$1")
        val builder = BotMessageBitmapBuilder(host, items)
        val result = builder.draw()
        TraceSection.end("BotSharedDrawer@74f5.drawBotMessage\$1\$bitmap\$1")
        result
    }
    // Runs back on the caller's context once withContext returns.
    callback(bitmap)
    TraceSection.end("BotSharedDrawer@74f5.drawBotMessage\$1")
}
