package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

/**
 * The presenter of one sticker on the edit canvas: holds its placement ([getSticker]), which a
 * bound or changed model replaces, and its shown and deleted state.
 */
abstract class BaseStickerPresenter2<T : StickerModel>(
    val context: Context,
    sticker: BaseStickerModel,
    val config: Any?,
    open val lifecycleOwner: LifecycleOwner?,
    val services: Any?,
) {
    private var current: BaseStickerModel = sticker

    var isDeleted: Boolean = false
        private set

    fun getSticker(): BaseStickerModel = current

    open fun bindSticker(m: BaseStickerModel) {
        current = m
    }

    fun updateSticker(m: BaseStickerModel) {
        current = m
    }

    open fun onStickerChanged(model: StickerModel) {
        updateSticker(model.baseStickerModel)
    }

    open fun setVisible(visible: Boolean) {
        current.visible = visible
    }

    open fun setAlpha(alpha: Float) {
        current.alpha = alpha
    }

    fun markDeleted() {
        isDeleted = true
    }
}
