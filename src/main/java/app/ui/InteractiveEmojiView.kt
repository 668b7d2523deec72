/*
 * Frame layout that draws the chosen emoji of an interactive emoji sticker as a bitmap and lets
 * the user change it. Construction inflates the layout and sets a tracked click listener. It then
 * attaches the picker service with a callback into this view, shows a default emoji and marks the
 * edit listener inactive. bind() later swaps in a model and a listener and marks that listener
 * active. Picking a SocialEmoji writes its content and version fields into the current model
 * before redrawing.
 */
package app.ui

import Y.ACListenerS108S0200000_8
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.click3.TrackingClickListener
import clickwrapper.ClickListenerWrapper
import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji
import com.ss.android.ugc.aweme.tools.sticker.core.interactiveemoji.InteractiveEmojiStickerModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS535S0100000_8

class InteractiveEmojiView(
    context: Context,
    model: InteractiveEmojiStickerModel,
    serviceProvider: StickerServiceProvider,
    editListener: StickerEditListener2?
) : FrameLayout(context, null, 0) {

    @JvmField
    var model: InteractiveEmojiStickerModel
    @JvmField
    var editListener: StickerEditListener2? = null

    @JvmField
    val emojiImageLazy: DeferredValue2<*> = LazyFactory2.lazy(AwS535S0100000_8(this, 209))

    @JvmField
    val serviceHolder: DeferredValue2<*> = LazyFactory2.lazy(AwS535S0100000_8(serviceProvider, 210))

    init {
        this.model = model
        this.editListener = editListener
        View.inflate(context, R.layout.cx7, this)
        val listener: View.OnClickListener = ACListenerS108S0200000_8(this, null, 6)
        val wrappedListener: View.OnClickListener = if (FeatureFlags134.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineChecker.networkState.isOffline()) {
            ViewInjector.instance.injectViewListener(this)
        }
        this.setOnClickListener(trackingListener)

        // The service may resolve to null; in that case no picker is attached and no selection
        // callback is registered.
        val serviceLoader = getInteractiveEmojiService()
        serviceLoader?.attach(this, context, SelectEmojiCallbackFunction(this))
        // A fixed default emoji is drawn before any model is bound; the model's own emojiContent
        // is not shown until bind() runs.
        setEmoji("\uD83D\uDE0D")
        // The image view consumes its own touches through this shared listener instance.
        getEmojiImageView().setOnTouchListener(ConsumeTouchListener6.INSTANCE)
        this.editListener?.setActive(false)
    }

    private fun getEmojiImageView(): ImageView {
        return emojiImageLazy.value as ImageView
    }

    @JvmName("setEmoji")
    private fun setEmoji(emoji: String) {
        // When the factory returns null, the image view keeps whatever bitmap it already had.
        BadgeBitmapFactory.createBadgeBitmap(emoji)?.let {
            getEmojiImageView().setImageBitmap(it)
        }
    }

    fun applySocialEmoji(emoji: SocialEmoji) {
        // The model is changed in place, so every holder of this same instance sees the new
        // content and versions.
        val model = this.model
        model.emojiContent = emoji.emoji
        model.androidVer = emoji.and
        model.iosVer = emoji.ios
        setEmoji(emoji.emoji)
    }

    fun bind(model: InteractiveEmojiStickerModel, aw: StickerEditListener2) {
        this.model = model
        this.editListener = aw
        setEmoji(model.emojiContent)
        // Init marks its listener inactive, whereas bind marks the newly supplied one active.
        aw.setActive(true)
    }

    fun getInteractiveEmojiService(): SocialEmojiPicker? {
        return serviceHolder.value as SocialEmojiPicker?
    }
}
