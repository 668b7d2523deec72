/*
 * Presents a global hashtag sticker inside a given FrameLayout. The constructor hands the model's
 * baseStickerModel to BaseStickerPresenter2, and from then on the sticker's current model and view
 * come from modelHolder and viewHolder. Binding, model changes and visibility all go through
 * modelHolder.value.updateState. getStickerModel reads modelHolder.value.value, so it reflects the
 * latest update.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class GlobalHashTagStickerPresenter(
    private val context: Context,
    private val stickerModel: GlobalHashTagStickerModel,
    private val containerLayout: FrameLayout,
    private val stickerListener: StickerConfig,
    private val lifecycleOwner: LifecycleOwner,
    kb: ServiceLocator14,
) : BaseStickerPresenter2(context, stickerModel.baseStickerModel, stickerListener, lifecycleOwner, kb) {
    private val modelHolder = LazyFactory2.create(AwS535S0100000_8(this, 1128))

    private val viewHolder = LazyFactory2.create(AwS535S0100000_8(this, 1129))

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so modelHolder
        // and viewHolder already exist when attachLayout runs.
        attachLayout(containerLayout)
    }

    override fun bindSticker(m: BaseStickerModel) = modelHolder.value.updateState(AwS570S0100000_8(m, 884), true)

    override fun onStickerChanged(newModel: StickerModel) {
        super.onStickerChanged(newModel)
        // Other StickerModel types only reach the base handler. A matching model updates the
        // holder state first and then the base sticker with its baseStickerModel.
        if (newModel is GlobalHashTagStickerModel) {
            modelHolder.value.updateState(AwS570S0100000_8(newModel, 885), true)
            updateSticker(newModel.baseStickerModel)
        }
    }

    override fun getLifecycleOwner(): LifecycleOwner = lifecycleOwner
    override fun getConfigSnapshot(): StickerConfig = stickerListener

    override fun getStickerModel(): StickerModel = modelHolder.value.value

    override fun getStickerView(): View = viewHolder.value

    override fun setVisible(visible: Boolean) {
        modelHolder.value.updateState(AwS21S0010000_8(visible, 74), true)
    }

    override fun setAlpha(alpha: Float) {
    }
}
