/*
 * Presents an embedded hashtag sticker by handing the base presenter the model's base part and
 * keeping the full model in a lazily created ObservableState3. The edit view is created lazily too
 * and bound to that same holder, so visibility and model changes made here reach the view through
 * the holder. getStickerModel reads the holder's current state, not the constructor argument.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel

class EmbedHashTagStickerPresenter(
    context: Context,
    model: EmbedHashTagStickerModel,
    stickerContainer: FrameLayout,
    config: StickerConfig,
    owner: LifecycleOwner,
    locator: ServiceLocator14
) : BaseStickerPresenter2(
    context,
    model.baseStickerModel,
    config,
    owner,
    locator
){

    @JvmField val hostContext = context
    @JvmField val embedModel: EmbedHashTagStickerModel = model 
    @JvmField val container = stickerContainer
    @JvmField val stickerConfig = config
    @JvmField val lifecycleOwner = owner
    /**
     * Created on first access; anchorViewLazy forces it, so both objects share one holder.
     */
    @JvmField val dispatcherLazy = LazyFactory2.create { ObservableState3(embedModel) }
    @JvmField val anchorViewLazy = LazyFactory2.create {
        // Mask 0 and a null layer config give the view no layer config at all.
        EmbedHashTagEditView(0, hostContext, null).apply { bindOwner(lifecycleOwner, dispatcherLazy.value) }
    }


    init {
        
        // Runs after every property initializer above, because it follows them in declaration
        // order.
        this.attachLayout(stickerContainer)
        
    }
    @Override
    override fun getConfigSnapshot(): StickerConfig {
        return stickerConfig;
    }
    @Override
    override fun getLifecycleOwner(): LifecycleOwner {
        return lifecycleOwner;
    }

    @Override
    override fun getStickerModel(): StickerModel {
        // After any update this returns the updated copy, not embedModel.
        return dispatcherLazy.value.state;
    }
    @Override
    override fun setAlpha(alpha:Float) {
    }
    @Override
    override fun setVisible(visible:Boolean) {
        // Only visible changes; every other model field is kept by copy.
        this.dispatcherLazy.value.update({ p1 -> p1.copy(visible = visible) }, true)
    }
    @Override
    override fun getStickerView():View {
        return anchorViewLazy.value;
    }

    @Override
    override fun onStickerChanged(model:StickerModel) {
        // The base presenter is told first; other model types go no further than super.
        super.onStickerChanged(model);
        if (model is EmbedHashTagStickerModel) {
            val emb = model
            emb?.let { dp ->
                dispatcherLazy.value.update({ dp }, true)
                updateSticker(model.baseStickerModel);
            }
        }
    }

    @Override
    override fun bindSticker(model:BaseStickerModel) {
        // Swaps in the new base model while keeping hashtagId, text and flags.
        dispatcherLazy.value.update({ p1 -> p1.copy(baseStickerModel = model) }, true)
    }
}
