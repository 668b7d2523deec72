package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

/** The controller of one sticker's view: holds the sticker's placement, its alpha and shown state. */
abstract class BaseStickerView<T : StickerModel>(
    val context: Context,
    sticker: BaseStickerModel,
    val config: Any?,
    val owner: LifecycleOwner?,
    val services: Any?,
) {
    private var current: BaseStickerModel = sticker

    fun getBaseStickerModel(): BaseStickerModel = current

    open fun setAlpha(alpha: Float) {
        current.alpha = alpha
    }
}
