/*
 * Pairs a result key with optional bytes and a bitmap that reads as null once recycled.
 */
package app.ui

import android.graphics.Bitmap

data class ResultCache(val resultKey: String) {
    var bytes: ByteArray? = null
    var bitmap: Bitmap? = null
        get() {
            if (field?.isRecycled == true) {
                field = null
            }
            return field
        }
}
