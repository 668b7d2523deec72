/*
 * Adapts one lambda to BitmapCallback, so both success and failure reach that single function.
 */
package app.ui

import android.graphics.Bitmap

/**
 * 以函数形式接收Bitmap回调，失败时传入null
 */
internal class FunctionBitmapCallback(@JvmField val callback: (Bitmap?) -> Unit) : BitmapCallback {
    override fun onSuccess(bitmap: Bitmap) {
        callback.invoke(bitmap)
    }

    override fun onFailure() {
        callback.invoke(null)
    }
}
