/*
 * Loads a single URL through StripedBitmapUtils.loadBitmaps and discards the returned bitmap.
 */
package app.ui

import java.util.Collections

internal suspend fun preloadImage(url: String) {
    TraceSection.begin("TakoImageCreateHelper@64b7.preloadImage\$1")
    val singletonList = Collections.singletonList(url)
    StripedBitmapUtils.loadBitmaps(singletonList)
    TraceSection.end("TakoImageCreateHelper@64b7.preloadImage\$1")
}
