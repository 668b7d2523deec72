/*
 * Turns image load outcomes into listener calls that carry the stored id and name: failure reports
 * false, a final image reports true, and a null name is passed as an empty string.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View

class ImageLoadCallback2(private val id: Int, private val name: String?, private val listener: ((id: Int, name: String, loaded: Boolean) -> Unit)?) : ImageLoadListener() {
    override fun onFailure(id: Uri?, image: View?, throwable: Throwable?) {
        // this.id is needed because the Uri parameter is also named id.
        listener?.invoke(this.id, name ?: "", false)
    }

    override fun onFinalImageSet(id: Uri?, image: View?, image1: ImageInfo2?, animatable: Animatable?) {
        listener?.invoke(this.id, name ?: "", true)
    }
}
