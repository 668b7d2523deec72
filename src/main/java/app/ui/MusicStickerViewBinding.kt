/*
 * Binds one music sticker model to a view inside a FrameLayout, adding music state on top of the
 * base sticker presenter. The full music model lives in musicStateHolder, while the base transform
 * lives in the inherited stickerStore. onStickerChanged is the path that updates both stores, and
 * setAlpha and onDetached go through it. The renderer view is created lazily, on first request.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel

class MusicStickerViewBinding(
    context: Context,
    private val musicModel: MusicStickerModel,
    private val container: FrameLayout,
    private val stickerCallback: StickerConfig,
    override val lifecycleOwner: LifecycleOwner,
    private val dataProvider: ServiceLocator14
) : BaseStickerPresenter2(
    context,
    musicModel.baseStickerModel,
    stickerCallback,
    lifecycleOwner,
    dataProvider
) {

    private val hostContext = context
    val musicStateHolder by lazy<ObservableState3<MusicStickerModel>> {
        ObservableState3(context, musicModel)
    }
    private val stickerViewLazy by lazy<View> {
        MusicStickerRenderer(context = hostContext)
    }

    init {
        attachLayout(container)
    }

    override fun onStickerChanged(sticker: StickerModel) {
        super.onStickerChanged(sticker)
        if (sticker !is MusicStickerModel) return
        musicStateHolder.update({ sticker }, true)
        updateSticker(sticker.baseStickerModel)
    }

    override fun getConfigSnapshot(): StickerConfig = stickerCallback
    override fun getStickerView(): View = stickerViewLazy

    override fun bindSticker(model: BaseStickerModel) {
        musicStateHolder.update({ it.copy(baseStickerModel = model) }, true)
    }

    override fun getMusicSticker(): StickerModel = musicStateHolder.value

    override fun setAlpha(alpha: Float) {
        val current = musicStateHolder.value
        // Alpha is applied to the base read from stickerStore, not from the music state, so that
        // store's transform wins if the two differ.
        val base = stickerStore.value
        onStickerChanged(
            sticker = current.copy(
                baseStickerModel = base.copy(alpha = alpha)
            )
        )
    }

    override fun setVisible(visible: Boolean) {
        stickerStore.update({ current2 -> current2.copy(visible = visible) }, true)
        musicStateHolder.update({ current -> current.copy(visible = visible) }, true)
    }

    override fun onDetached() {
        // Without a bounds controller in the provider, detaching changes nothing.
        val boundsController = dataProvider.find(StickerBoundsController::class) ?: return
        val sticker = musicModel.baseStickerModel
        // Clamps a copy of the constructor model with its centre set to -10000 on both axes; later
        // state changes are not taken into account.
        val clamped = boundsController.clampStickerToBounds(
            sticker.copy(
                centerX = -10000.0f,
                centerY = -10000.0f
            )
        )

        // The clamped translation is negated, for example translateX 30 and translateY -20 become
        // -30 and 20, and the sticker is forced visible.
        onStickerChanged(
            musicModel.copy(
                baseStickerModel = clamped.copy(
                    translateX = -clamped.translateX,
                    translateY = -clamped.translateY
                ),
                visible = true
            )
        )
    }
}
