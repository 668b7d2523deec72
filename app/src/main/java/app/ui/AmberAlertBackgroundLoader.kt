/*
 * Passes the bitmap to the onLoaded callback, bracketed by begin and end trace markers.
 */
package app.ui

import android.graphics.Bitmap

public suspend fun loadDynamicBackground(onLoaded: suspend (Bitmap) -> Unit, bitmap: Bitmap) {
    TraceSection.begin("AmberAlertColorManager@e8ab.loadDynamicBackground\$1\$onCompleted\$1\$1")
    onLoaded(bitmap)
    TraceSection.end("AmberAlertColorManager@e8ab.loadDynamicBackground\$1\$onCompleted\$1\$1")
}
