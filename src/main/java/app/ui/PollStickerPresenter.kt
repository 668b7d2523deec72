/*
 * Presents a poll sticker inside a given FrameLayout. The current PollStickerModel lives in
 * pollChannel, a typed view of modelHolder.value, while the inherited stickerStore holds base
 * model state. Binding and model changes update pollChannel. setAlpha rebuilds a full model and
 * feeds it back through onStickerChanged, and setVisible writes to both stores.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.poll.PollStickerModel
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class PollStickerPresenter(
    private val context: Context,
    private val pollModel: PollStickerModel,
    private val containerLayout: FrameLayout,
    private val stickerListener: StickerConfig,
    private val lifecycleOwner: LifecycleOwner,
    kb: ServiceLocator14,
) : BaseStickerPresenter2(context, pollModel.baseStickerModel, stickerListener, lifecycleOwner, kb) {
    private val modelHolder = LazyFactory2.create(AwS535S0100000_8(this, 954))

    private val viewHolder = LazyFactory2.create(AwS535S0100000_8(this, 955))

    init {
        // This runs after modelHolder and viewHolder are initialised, because Kotlin follows
        // declaration order.
        attachLayout(containerLayout)
    }

    override fun bindSticker(m: BaseStickerModel) = pollChannel.updateState(AwS570S0100000_8(m, 740), true)

    override fun onStickerChanged(newModel: StickerModel) {
        super.onStickerChanged(newModel)
        // Only PollStickerModel instances update pollChannel and the base sticker; anything else
        // stops after the base handler.
        if (newModel is PollStickerModel) {
            pollChannel.updateState(AwS570S0100000_8(newModel, 741), true)
            updateSticker(newModel.baseStickerModel)
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getConfigSnapshot(): StickerConfig = stickerListener

    val pollChannel: ObservableState3<PollStickerModel>
        get() = modelHolder.value

    override fun getStickerView(): View = viewHolder.value

    override fun getStickerModel(): StickerModel = pollChannel.value

    override fun setAlpha(alpha: Float) {
        val old = pollChannel.value
        // 直接改 base 中的 alpha
        val olds = stickerStore.value
        // The new base model copies every field of stickerStore.value except alpha. The arguments
        // are positional, so they must match the parameter order of BaseStickerModel.copy. For
        // alpha 0.5 the result equals the stored base model with alpha set to 0.5.
        val mState = olds.copy(
            olds.id,
            olds.zIndex,
            olds.type,
            olds.left,
            olds.top,
            olds.centerX,
            olds.centerY,
            olds.width,
            olds.height,
            olds.containerLeft,
            olds.containerTop,
            olds.containerWidth,
            olds.containerHeight,
            olds.mediaWidth,
            olds.mediaHeight,
            olds.isEmbed,
            olds.compilePath,
            olds.centerXInVideo,
            olds.centerYInVideo,
            olds.widthInVideo,
            olds.heightInVideo,
            olds.translateX,
            olds.translateY,
            olds.scale,
            olds.rotation,
            olds.startTime,
            olds.endTime,
            olds.isManuallyClipped,
            olds.uiStartTime,
            olds.uiEndTime,
            olds.visible,
            alpha,
            olds.highlightState,
            olds.stickerSource,
            olds.keyframes,
            olds.enableNLEChange
        )
        // The poll model keeps visible, editable, clickable, question, both options and
        // pollStickerId from the current pollChannel value. Going through onStickerChanged lets it
        // update pollChannel and then call updateSticker with the new base model.
        onStickerChanged(
            old.copy(
                mState,
                old.visible,
                old.editable,
                old.clickable,
                old.question,
                old.option1,
                old.option2,
                old.pollStickerId
            )
        )
    }

    override fun setVisible(visible: Boolean) {
        // Visibility is pushed to stickerStore first and then to pollChannel, so both stores
        // receive the flag.
        stickerStore.updateState(AwS21S0010000_8(visible, 55), true)
        pollChannel.updateState(AwS21S0010000_8(visible, 56), true)
    }
}
