/*
 * Reports how long a product card image took to load and whether it succeeded. It then passes the
 * outcome to the optional callback and asks the holder to update its colour from the cover. The
 * duration is counted from startTimeMillis, so that value must be taken before the load starts.
 * Only success reports add the position and the holder class name.
 */
package app.ui

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import com.bytedance.lighten.loader.SmartImageView

class GridImageLoadListener(
    private val startTimeMillis: Long,
    private val callback: ((Boolean) -> Unit)?,
    private val holder: FullScreenProductCardHolder,
    private val position: Int,
    private val imageView: SmartImageView
) : BaseImageListener3() {

    override fun onFailure(uri: Uri?, view: View?, throwable: Throwable?) {
        EcSearchCardMonitor.reportSearchCardStep(
            step = "image_load_fail",
            duration = System.currentTimeMillis() - startTimeMillis,
            extraInfo = null
        )
        callback?.invoke(false)
        // This runs on failure too, so the holder is updated whatever the outcome.
        holder.updateColorFromCover(position, imageView)
    }

    override fun onSuccess(uri: Uri?, view: View?, imageInfo: ImageSize?, animatable: Animatable?) {
        EcSearchCardMonitor.reportSearchCardStep(
            step = "image_load_success",
            duration = System.currentTimeMillis() - startTimeMillis,
            extraInfo = { ext ->
                ext["position"] = position
                ext["card_type"] = holder.javaClass.simpleName
            }
        )
        callback?.invoke(true)
        holder.updateColorFromCover(position, imageView)
    }
}
