/*
 * Loads a drawable for resId on the IO dispatcher and puts it into the image view, unless
 * unwrapContext() on the view's context returns null.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun imageResourceAsyncCoroutine(
    resId: Int,
    view: ImageView
) {
    val loadImage = withContext(Dispatchers.IO) {
        ImageResourceAsyncLoadCoroutine(resId) as Drawable?
    }
    if (view.context.unwrapContext() == null) {
        return
    }
    view.setImageDrawable(loadImage)
}
