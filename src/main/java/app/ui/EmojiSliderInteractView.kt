/*
 * Renders an emoji slider sticker in read-only form from an InteractStickerStruct. bindStruct
 * pulls the slider data out of the struct and hands it to bindEmojiSlider, which inflates the
 * layout and finds the question text, seek bar, marker and pop-up views. setEmoji then draws the
 * emoji as the seek bar thumb. Every child is disabled or made non-clickable, so the slider only
 * shows state. The seek bar, marker and pop-up getters return null until bindEmojiSlider has run,
 * and createThumb draws with the same bitmap factory as setEmoji.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import app.ui.click3.TrackingClickListener
import clickwrap.ClickListenerWrapper
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.emojislider.EmojiSliderStickerModel
import com.ss.android.ugc.tiktok.lite.R

@SuppressLint("ViewConstructor")
class EmojiSliderInteractView : BaseStickerView2<EmojiSliderStickerModel>, EmojiBitmapRenderer {

    @JvmField
    var stateHolder: ObservableStateMachine3<EmojiSliderStickerModel>? = null

    @JvmField
    var stickerLifecycleOwner: LifecycleOwner? = null

    private var layout: FrameLayout? = null
    private var editText: SearchEditText? = null
    private var seekBar: SeekBar? = null
    private var seekBarMarker: ImageView? = null
    private var seekBarPopUpEmoji: ImageView? = null

    /**
     * Read on first access and then cached, a null result included, so later reads never look at
     * the container parameters again.
     */
    val stickerGestureListener: InteractStickerBinder? by lazy {
        interactStickerContainerCommonParam?.stickerGestureListener
    }

    // Captured once at construction time from the container's common parameters.
    private val isInteractSticker: Boolean =
        interactStickerContainerCommonParam?.mode == EditMode5.INTERACT

    val hostContext: Context

    @JvmField
    var stickerPanel: EmojiStickerPanel? = null

    constructor(
        context: Context,
        commonParam: StickerLayerConfig? = null
    ) : super(context = context, stickerLayerConfig = commonParam) {
        hostContext = context
    }

    /**
     * Builds the view without a layer config and keeps the emoji panel the caller passed in.
     */
    constructor(context: Context, stickerPanel: EmojiStickerPanel?) : super(
        context = context
    ) {
        hostContext = context
        this.stickerPanel = stickerPanel
    }

    /**
     * The struct is stored before the null check, so a struct without slider data is still kept,
     * but nothing is inflated.
     */
    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        this.struct = struct
        val emojiSliderStickerStruct = struct.emojiSliderStickerStruct ?: return
        bindEmojiSlider(
            emojiContent = emojiSliderStickerStruct.emojiContent,
            questionText = emojiSliderStickerStruct.questionText
        )
    }

    fun bindEmojiSlider(emojiContent: String?, questionText: String?) {
        val inflated = ViewUtils.inflateView(
            ViewUtils.getLayoutInflater(hostContext), R.layout.c5u, this, false
        ) as FrameLayout
        layout = inflated
        // The width is 174 dp converted to pixels and then passed through adjustSize; the height
        // wraps the content and the layout is centered.
        addView(
            inflated, FrameLayout.LayoutParams(
                DimensionUtils.adjustSize(DpConverter.dpToPx(174)), ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
        clipChildren = false
        clipToPadding = false
        layout?.isClickable = false

        // The question text view is fully disabled, so it shows text but never takes focus, clicks
        // or long presses.
        editText = layout?.findViewById(R.id.gyu)
        editText?.apply {
            gravity = Gravity.CENTER
            isEnabled = false
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
            isLongClickable = false
        }
        setQuestionTextContent(questionText)

        // The seek bar must be found before setEmoji runs, because setEmoji writes its thumb. It
        // is disabled with a range of 0 to 100 starting at 0, so the thumb rests at the start and
        // cannot be dragged.
        seekBar = layout?.findViewById(R.id.tb3)
        seekBarMarker = layout?.findViewById(R.id.l0a)
        seekBarPopUpEmoji = layout?.findViewById(R.id.l0_)
        seekBar?.apply {
            isEnabled = false
            max = 100
            progress = 0
        }

        // Gesture binding happens only in interact mode and uses whatever struct was last stored,
        // which is the one from bindStruct when called through it.
        if (isInteractSticker) {
            stickerGestureListener?.bindSticker(struct, this)
        }

        setEmoji(emojiContent = emojiContent)

    }

    fun setQuestionTextContent(questionText: String?) {
        // For null or empty text only the visibility changes; any earlier text stays in the view.
        if (!questionText.isNullOrEmpty()) {
            editText?.let { ViewUtils.setVisibility(it, 0) }
            editText?.setText(questionText)
        } else {
            editText?.let { ViewUtils.setVisibility(it, 8) }
        }
    }

    fun setEmoji(emojiContent: String?) {
        // The size is 24 dp passed through adjustSize; when the factory returns null, the existing
        // thumb is left unchanged.
        val bitmap = BadgeBitmapFactory.createBitmap(
            DimensionUtils.adjustSize(DpConverter.dpToPx(24)), emojiContent
        ) ?: return
        val drawable = BitmapDrawable(resources, bitmap)
        seekBar?.thumb = drawable
    }

    /**
     * Replaces the click listener with a no-op one. It is wrapped by ClickListenerWrapper when
     * ClickWrapConfig.enabled is set, and always by TrackingClickListener. When offline, the view
     * listener injector runs on this view before the listener is set.
     */
    override fun pause() {
        val clickListener = View.OnClickListener { }
        val wrappedListener: View.OnClickListener =
            if (ClickWrapConfig.enabled) ClickListenerWrapper(clickListener) else clickListener
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineState.INSTANCE.isOffline()) {
            ViewListenerInjector.INSTANCE.injectViewListener(this)
        }
        this.setOnClickListener(trackingListener)
    }

    /**
     * The superclass result is discarded, and this view is always returned.
     */
    override fun getView(): View {
        super.getView()
        return this
    }

    override fun getSeekBar(): SeekBar? {
        return seekBar
    }

    override fun getSeekBarMarker(): ImageView? {
        return seekBarMarker
    }

    override fun getSeekBarPopUpEmoji(): ImageView? {
        return seekBarPopUpEmoji
    }

    /**
     * Unlike setEmoji, the size comes from the caller without adjustment, and the bitmap is
     * returned rather than applied.
     */
    override fun createThumb(size: Int, content: String): Bitmap? {
        return BadgeBitmapFactory.createBitmap(size, content)
    }


}
