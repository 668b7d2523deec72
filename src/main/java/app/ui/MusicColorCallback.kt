/*
 * Colors a view's background from a loaded bitmap, reusing a color cached under the bound key's
 * hash when present.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.bytedance.fly_main_color.FlyMainColor
import com.ss.android.ugc.aweme.music.ui.MusicSquareViewHolder

//按key缓存从bitmap提取的背景色
class MusicColorCallback(val holder: MusicSquareViewHolder, val key: String, val view: View) :
    BitmapLoadCallback() {
    override fun onBitmapReady(bitmap: Bitmap?) {
        bitmap ?: return
        //确认holder仍绑定同一个key
        if (holder.bindKey == key) {
            val color: Int = MusicSquareViewHolder.colorCache[holder.bindKey.hashCode()]
                ?: FlyMainColor.LIZ.LIZ(BitmapSource3(bitmap, null))
                    .apply {
                        this.setChromaWeight(0.0f)
                        this.setBlendParams(0.0f, 0.24f, 0.36f, 0.46f, 0.0f)
                        this.setLightnessBias(0.0f)
                    }
                    .computeColor() ?: Color.BLACK
            MusicSquareViewHolder.colorCache[holder.bindKey.hashCode()] = color
            view.setBackgroundColor(color)
        }
    }

    override fun onFailed(e: Throwable?) {}
}
