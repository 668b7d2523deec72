/*
 * Loads a drawable for resId on the IO dispatcher and sets it as the view background, but skips
 * that when unwrapContext() on the view's context returns null.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun backgroundResourceAsyncCoroutine(
    resId: Int,
    view: View
) {
    val loadImage = withContext(Dispatchers.IO) {
        ImageResourceAsyncLoadCoroutine(resId) as Drawable?
    }
    if (view.context.unwrapContext() == null) {
        return
    }
    view.background = loadImage
}
