/*
 * Provides the editable view for an emoji slider sticker. Construction inflates its layout, wires
 * the question text for editing, shows a disabled seek bar whose thumb is the chosen emoji, and
 * attaches itself to the emoji panel service for picking emojis. The model is held by reference,
 * so updateEmoji writes the picked emoji straight into it. bindModel swaps in a new model and
 * listener and then refreshes the thumb and text.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.ss.android.ugc.aweme.social.sticker.model.SocialEmoji
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel
import com.ss.android.ugc.tiktok.lite.R

@SuppressLint("ViewConstructor")
class EmojiSliderStickerView(
    context: Context,
    serviceLocator: ServiceLocator14,
    model: EmojiSliderStickerModel,
    listener: StickerEventDispatcher,
) : FrameLayout(context, null, 0) {

    @JvmField
    var model: EmojiSliderStickerModel = model

    var stickerEditListener: StickerEditListener? = listener

    /**
     * Looked up on first use. The first use in init comes after both inflations, so the id is
     * searched across the full hierarchy.
     */
    val emojiSliderEditText: SearchEditText by lazy { findViewById<SearchEditText>(R.id.gyu) }

    private val emojiSliderSeekBar: SeekBar by lazy { findViewById<SeekBar>(R.id.tb3) }

    /**
     * Null when the locator has no panel, in which case no emoji picker is attached.
     */
    val emojiSliderService: EmojiStickerPanel? by lazy { serviceLocator.get(EmojiStickerPanel::class.java) }

    init {
        // Must run first, because every lazy lookup below needs the inflated children.
        inflate(context, R.layout.c5t, this)
        // A click anywhere on the sticker moves focus to the question text.
        val clickListener = View.OnClickListener { emojiSliderEditText.requestFocus() }
        val wrappedListener: View.OnClickListener =
            if (ClickWrapConfig.enabled) ClickListenerWrapper(clickListener) else clickListener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineState.INSTANCE.isOffline()) {
            ViewListenerInjector.INSTANCE.injectViewListener(this)
        }
        setOnClickListener(trackingListener)
        // The second layout is inflated into the child with id hpw, and its root gets the shared
        // TouchConsumeListener as its touch listener.
        ViewUtils.inflate(
            R.layout.c5u,
            ViewUtils.getLayoutInflater(this.context),
            findViewById<ViewGroup>(R.id.hpw)
        ).setOnTouchListener(
            TouchConsumeListener.INSTANCE
        )

        emojiSliderEditText.apply {
            // The focus, text and key listeners are installed and the hint centered before the
            // model's text is set, so the text watcher also sees the initial text.
            setMaxLines(3)
            onFocusChangeListener = FocusChangeListener4(this@EmojiSliderStickerView, 0)
            addTextChangedListener(MaxLinesTextWatcher(this))
            StickerGeometry.centerHint(this, 0.0)
            setOnKeyListener(EditTextKeyListener.instance)
            setText(model.questionText)
        }

        emojiSliderSeekBar.apply {
            // Display only: disabled, with a range of 0 to 100 and progress at 0.
            isEnabled = false
            max = 100
            progress = 0
        }

        ViewUtils.addGlobalLayoutListener(rootView.viewTreeObserver, GlobalLayoutDispatcher2(this, 3))

        emojiSliderService?.attach(this, context, EmojiSelectCallback2(this))

        setEmoji(model.emojiContent)
    }

    /**
     * The thumb is a 24 dp emoji bitmap; a null bitmap leaves the previous thumb in place.
     */
    private fun setEmoji(content: String?) {
        val bitmap = BadgeBitmapFactory.createBitmap(
            DimensionUtils.adjustSize(DpConverter.dpToPx(24)), content
        ) ?: return
        val drawable = BitmapDrawable(resources, bitmap)
        emojiSliderSeekBar.thumb = drawable
    }

    /**
     * Mutates the current model in place, copying the emoji into emojiContent and the and and ios
     * values into androidVer and iosVer, so every holder of the same model sees the change.
     */
    fun updateEmoji(emoji: SocialEmoji) {
        val current = this.model
        current.emojiContent = emoji.emoji
        current.androidVer = emoji.and
        current.iosVer = emoji.ios
        setEmoji(emoji.emoji)
    }

    /**
     * Listeners set in init stay in place; only the model, listener, thumb and text are replaced.
     */
    fun bindModel(model: EmojiSliderStickerModel, listener: StickerEventDispatcher) {
        this.model = model
        stickerEditListener = listener
        setEmoji(model.emojiContent)
        emojiSliderEditText.setText(model.questionText)
    }

}
