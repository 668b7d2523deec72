/*
 * Presents a text sticker by keeping its TextStickerModel in an observable state and passing
 * shared sticker behaviour on to BaseStickerPresenter2. Lock and snap checks fail whenever the
 * text itself is locked, and observeStickerStates re-renders the text through updateText while the
 * owner is at least STARTED.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel

abstract class BaseTextStickerPresenter(
    context: Context,
    val textModel: TextStickerModel,
    host: StickerConfig,
    val stickerOwner: LifecycleOwner,
    val services: ServiceLocator14,
) : BaseStickerPresenter2(
    context,
    textModel.baseStickerModel,
    host,
    stickerOwner,
    services
) {

    val editorController = services.resolve(StickerSession::class)

    val editor = editorController.getStickerEditorHost()

    val layoutHelper = editorController.getTypefaceProvider()

    val baseStickerState by lazy { ObservableState3(textModel.baseStickerModel) }

    /**
     * Built on first access; getTextState always returns this instance, so text reads and writes
     * share one state.
     */
    val stickerTextState by lazy { ObservableState3(textModel) }

    /**
     * A text-locked sticker reports false here even when the base presenter is locked.
     */
    final override fun isLocked(): Boolean = super.isLocked() && !getTextState().value.isTextLocked()

    final override fun isSnapping(): Boolean = super.isSnapping() && !getTextState().value.isTextLocked()

    /**
     * Yields null when there is no TTS audio, and also when hasTtsAudio is true but ttsModel is
     * null.
     */
    final override fun getTrackIndex(): Int? =
        if (getTextState().value.hasTtsAudio()) getTextState().value.ttsModel?.audioTrackDuration else null

    override fun observeStickerStates() {
        super.observeStickerStates()
        getTextState()
            .select(TextStrWithLineBreakProperty)
            .LJIIIZ(getLifecycleOwner(), Lifecycle.State.STARTED, this::updateText)
    }

    fun getTextState(): ObservableState3<TextStickerModel> = stickerTextState

    final override fun getStickerModel(): StickerModel = getTextState().value

    final override fun bindSticker(model: BaseStickerModel) {
        // The new base model is stored inside the text state, not in baseStickerState.
        getTextState().update({ baseStickerModel = model }, true)
    }

    final override fun setAlpha(f: Float) {
        getStickerStore().update({ alpha = f }, true)
    }

    final override fun setVisible(z: Boolean) {
        // Visibility goes to both stores before the superclass runs, so both states are already
        // updated by then.
        getStickerStore().update({ visible = z }, true)
        getTextState().update({ visible = z }, true)
        super.setVisible(z)
    }

    final override fun onAlphaChanged(innerAlpha: StickerLayer, outerAlpha: Float) {
        getStickerStore().update({ updateAlpha(innerAlpha) }, true)
    }

    final override fun onStickerTransform(f: Float, f2: Float, animationMode: AnimationMode) {
        // With no editor this is 0, so the caller's range is kept; e.g. 5,000,000 gives duration
        // 5000, and an ON_GOING transform then spans 0 to 5000.
        val maxTargetEnd = editor?.getNleEditor()?.LJIIIIZZ()?.maxTargetEnd ?: 0L
        // Timeline end is in microseconds
        val duration = maxTargetEnd / 1000
        if (animationMode == AnimationMode.ON_GOING && duration > 0L) {
            super.onStickerTransform(0.0f, duration.toFloat(), animationMode)
            return
        }
        super.onStickerTransform(f, f2, animationMode)
    }

    abstract override fun getLifecycleOwner(): LifecycleOwner

    abstract fun removeStickerFromTrack()

    abstract fun updateStickerSize()

    abstract fun startEditSession()
}
