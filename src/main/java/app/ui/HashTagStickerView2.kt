/*
 * Renders an editable hashtag sticker: a tag glyph or capsule icon next to an edit field, with
 * both sized to fit the screen width. There are two entry paths. bindModel connects the view to an
 * observable state holder, pushing typed text into it and reacting to name, editable and visible
 * changes. bindStruct and bindHashTagModel show a fixed model with editing switched off. Both
 * paths set useCapsuleStyle and availableWidth, then call initViews and updateLayoutDirection,
 * because later steps read the views and the style these set. Incoming names go through
 * setHashtagText into fitText, whose chosen textSize rescales both views through its setter.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.hashtag.HashTagStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale

class HashTagStickerView : StickerView<HashTagStickerModel> {

    constructor(
        context: StickerContext,
        initialProperties: StickerLayerConfig
    ) : super(context, null, 0, initialProperties)

    constructor(context: Context) : super(context, null, 0)

    /**
     * These padding values are read from resources on first use, which happens in
     * layoutIconBeforeText or layoutIconAfterText.
     */
    private val iconPaddingStart by lazy { context.resources.getDimension(R.dimen.b6j).toInt() }
    private val iconPaddingEnd by lazy { context.resources.getDimension(R.dimen.b9q).toInt() }
    private val iconPaddingTop by lazy { context.resources.getDimension(R.dimen.b6m).toInt() }
    private val iconPaddingBottom by lazy { context.resources.getDimension(R.dimen.b6h).toInt() }

    private val textPaddingStart by lazy { context.resources.getDimension(R.dimen.b7d).toInt() }
    private val textPaddingEnd by lazy { context.resources.getDimension(R.dimen.b9n).toInt() }
    private val textPaddingTop by lazy { context.resources.getDimension(R.dimen.b7e).toInt() }
    private val textPaddingBottom by lazy { context.resources.getDimension(R.dimen.b6g).toInt() }

    /**
     * These views are assigned by initViews, so any method that touches them needs bindModel or
     * bindStruct to have run first.
     */
    private lateinit var container: ViewGroup
    private lateinit var hashTagTextView: TextView
    private lateinit var editView: LockableTouchView

    private var useCapsuleStyle: Boolean = false

    private lateinit var stateHolder: ObservableState3<HashTagStickerModel>

    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Both bounds are pixel values converted from dp. With a density of 3 they are 60 and 42,
     * which limits fitText to at most 19 sizes.
     */
    private val maxTextSize by lazy { UiRuntimeProvider.dpToPx(20f, context).toInt() }
    private val minTextSize by lazy { UiRuntimeProvider.dpToPx(14f, context).toInt() }

    /**
     * Set to the screen width minus 8dp on each side. For example, a 1080 px screen at density 3
     * gives 1080 - 24*2 = 1032.
     */
    private var availableWidth: Int = 0

    /**
     * Subtracts the horizontal padding of both views from availableWidth. It reads the views, so
     * it is only valid after initViews.
     */
    private val maxTextWidth: Int
        get() {
            val containerPadding = hashTagTextView.paddingLeft + hashTagTextView.paddingRight
            val textPadding = editView.paddingLeft + editView.paddingRight
            return availableWidth - containerPadding - textPadding
        }

    /**
     * Because field starts at 0, the first assignment of maxTextSize in initViews always applies.
     * Later writes with the same value do nothing.
     */
    private var textSize = 0
        set(value) {
            if (field != value) {
                field = value
                val size = value.toFloat()
                editView.textSize = size
                // The tag view's size is scaled by 22/maxTextSize. With maxTextSize 60 and size
                // 48, the tag gets 17.6. In capsule style it is also scaled by 48/60 = 0.8 on both
                // axes.
                hashTagTextView.textSize = 22f / maxTextSize * size
                if (useCapsuleStyle) {
                    ViewUtils5.applyScaleX(size * 1f / maxTextSize, hashTagTextView)
                    ViewUtils5.applyScaleY(size * 1f / maxTextSize, hashTagTextView)
                }
            }
        }

    /**
     * Tracks which side the tag sits on, so that bindHashTagModel relayouts only when the text
     * direction disagrees with the current side.
     */
    private var iconAtEnd = layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun bindStruct(bean: InteractStickerStruct, stickerModel: StickerModel) {
        interactStickerStruct = bean

        // This must be set before bindHashTagModel, because initViews reads it to choose between
        // the capsule and plain layouts.
        useCapsuleStyle =
            if (stickerModel is HashTagStickerModel) stickerModel.useCapsuleStyle else false

        bindHashTagModel(stickerModel)
    }

    fun updateLayoutDirection() {
        val isLayoutRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        if (isLayoutRtl) {
            layoutIconAfterText()
        } else {
            layoutIconBeforeText()
        }
        iconAtEnd = isLayoutRtl
    }

    /**
     * setPadding takes left/right rather than start/end, so layoutIconAfterText passes the start
     * and end values swapped to mirror the spacing.
     */
    fun layoutIconBeforeText() {
        // addView below throws if hashTagTextView still has a parent, so the view must be free of
        // one by then.
        ViewUtils5.attachToParent(hashTagTextView, container)
        hashTagTextView.setPadding(
            iconPaddingStart,
            iconPaddingTop,
            iconPaddingEnd,
            iconPaddingBottom
        )
        editView.setPadding(
            textPaddingStart,
            textPaddingTop,
            textPaddingEnd,
            textPaddingBottom
        )
        // The child index follows layoutDirection: LTR puts the tag at index 0 and RTL at index 1.
        // layoutIconAfterText uses the opposite pair.
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            container.addView(hashTagTextView, 1)
        } else {
            container.addView(hashTagTextView, 0)
        }
    }

    fun layoutIconAfterText() {
        ViewUtils5.attachToParent(hashTagTextView, container)
        hashTagTextView.setPadding(
            iconPaddingEnd,
            iconPaddingTop,
            iconPaddingStart,
            iconPaddingBottom
        )
        editView.setPadding(
            textPaddingEnd,
            textPaddingTop,
            textPaddingStart,
            textPaddingBottom
        )
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            container.addView(hashTagTextView, 0)
        } else {
            container.addView(hashTagTextView, 1)
        }
    }

    fun initViews() {
        val isCapsuleStyle = useCapsuleStyle
        // The layout is inflated with this view as root and attached, so the lookups below search
        // the newly added children.
        ViewUtils5.inflate(
            ViewUtils5.getLayoutInflater(context), R.layout.d9v, this,
            true
        )

        container = findViewById(R.id.j2a)
        hashTagTextView = findViewById(R.id.z1a)
        hashTagTextView.typeface = Typeface.createFromAsset(
            context.assets,
            "mention_and_hashtag.ttf"
        )
        editView = findViewById(R.id.h03)
        editView.hint = context.resources.getString(R.string.foc)

        // Capsule style draws a rounded background and a 24dp icon as the tag, leaving the tag
        // text empty. The plain style shows a literal "#" instead.
        if (isCapsuleStyle) {
            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.defaultColor = R.attr.e5
            backgroundBuilder.cornerRadius = DpConverter2.dp(200)
            container.background = backgroundBuilder.build(context)

            editView.setTuxFont(13)

            val iconBuilder = IconDrawableBuilder()
            iconBuilder.iconRes = R.raw.icon_color_hashtag
            iconBuilder.width = PixelRounder.round(DpConverter2.dp(24))
            iconBuilder.height = PixelRounder.round(DpConverter2.dp(24))
            val drawable = iconBuilder.build(context)
            drawable.setBounds(
                0, 0,
                PixelRounder.round(DpConverter2.dp(24)),
                PixelRounder.round(DpConverter2.dp(24))
            )
            hashTagTextView.setCompoundDrawables(drawable, null, null, null)
            hashTagTextView.text = ""
        } else {
            hashTagTextView.text = "#"
        }
        textSize = maxTextSize

        // center the sticker when it is placed in a FrameLayout
        val params = layoutParams
        if (params is FrameLayout.LayoutParams) {
            params.gravity = Gravity.CENTER
        }
    }

    fun bindModel(
        lifecycleOwner: LifecycleOwner,
        stateHolder: ObservableState3<HashTagStickerModel>
    ) {
        this.stateHolder = stateHolder
        this.lifecycleOwner = lifecycleOwner
        useCapsuleStyle = stateHolder.value.useCapsuleStyle
        // The width is computed before initViews, because fitText reads it through maxTextWidth
        // once names arrive.
        availableWidth =
            UiRuntimeProvider.getScreenWidth(context) - UiRuntimeProvider.dpToPx(8f, context)
                .toInt() * 2
        initViews()
        updateLayoutDirection()
        // Each edit is written into the state holder under HashTagNameProperty. The name observer
        // below then calls setHashtagText, which returns early because the text already matches,
        // so the edit does not loop.
        editView.addTextChangedListener(object : TextWatcher by EasyTextWatcher({ _, _, s, _ ->
            s?.let {
                stateHolder.updateState(HashTagNameProperty, it.toString())
            }
        }) {})
        // The observers only deliver while lifecycleOwner is at least STARTED.
        stateHolder.selectLive(HashTagEditableProperty)
            .observeWithState(lifecycleOwner, Lifecycle.State.STARTED) {
                editView.setMode(it)
            }
        stateHolder.selectLive(HashTagNameProperty)
            .observeWithState(lifecycleOwner, Lifecycle.State.STARTED) {
                setHashtagText(it)
            }
        stateHolder.selectLive(HashTagVisibleProperty)
            .observeWithState(lifecycleOwner, Lifecycle.State.STARTED) {
                // INVISIBLE keeps the sticker's layout space while it is hidden.
                visibility = if (it) View.VISIBLE else View.INVISIBLE
            }
    }

    /**
     * Only HashTagStickerModel instances are handled; any other model leaves the view untouched.
     * Focus and clicks are turned off, so this path shows the sticker without typing.
     */
    fun bindHashTagModel(stickerModel: StickerModel) {
        if (stickerModel is HashTagStickerModel) {
            availableWidth =
                UiRuntimeProvider.getScreenWidth(context) - UiRuntimeProvider.dpToPx(
                    8f,
                    context
                ).toInt() * 2
            initViews()
            updateLayoutDirection()
            editView.clearFocus()
            editView.isClickable = false
            editView.isFocusable = false
            editView.setMode(true)

            setHashtagText(stickerModel.hashtagName)

            if (!useCapsuleStyle) {
                interactStickerContainerCommonParam?.fallbackFontLoader?.invoke("Neon")
                    ?.let { editView.typeface = it }
            }

            // A non-empty name overrides the layout-direction choice based on its first character.
            // For example, a Hebrew name in an LTR layout moves the tag after the text. Null or
            // empty names keep the current side.
            stickerModel.hashtagName?.takeIf { it.isNotEmpty() }?.let {
                when {
                    isRtlText(it) && !iconAtEnd -> {
                        layoutIconAfterText()
                        iconAtEnd = true
                    }

                    !isRtlText(it) && iconAtEnd -> {
                        layoutIconBeforeText()
                        iconAtEnd = false
                    }
                }
            }
        }
    }

    /**
     * Only the first character is checked, and an empty string throws on text[0], so callers must
     * pass non-empty text. "שלום" gives true, while "1שלום" gives false because the digit is in
     * BASIC_LATIN.
     */
    fun isRtlText(text: String): Boolean {
        return when (Character.UnicodeBlock.of(text[0])) {
            Character.UnicodeBlock.ARABIC,
            Character.UnicodeBlock.HEBREW,
            Character.UnicodeBlock.THAANA,
            Character.UnicodeBlock.SYRIAC,
            Character.UnicodeBlock.MANDAIC,
            Character.UnicodeBlock.SAMARITAN,
            Character.UnicodeBlock.NKO -> true

            else -> false
        }
    }

    /**
     * The method returns early when the edit field already shows this name, which avoids resetting
     * the caret and refitting on echoed state updates.
     */
    fun setHashtagText(hashTagName: String?) {
        if (TextAccessProxy.readTouchableText(
                editView,
                ApiCallToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUMDA5xjmzgUIpIcyWbiyvlya5zbwz+5UyyEAZ1e5PFIyw=",
                    null
                )
            ).toString() == hashTagName
        ) {
            return
        }
        editView.setText(hashTagName)
        editView.hint = ""
        // The caret goes to the end of the name, capped at 50. A 12-character name puts it at 12;
        // an 80-character name puts it at 50.
        editView.setSelection(kotlin.math.min(50, hashTagName?.length ?: 0))
        fitText()
    }

    // Shrinks the text size step by step until the hashtag and its content fit the available width.
    fun fitText() {
        val hashTag = hashTagTextView.text?.toString()
        val content = TextAccessProxy.readTouchableText(
            editView,
            ApiCallToken(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUMDA5xjmzgUIpIcyWbiyvlya5zbwz+5UyyEAZ1e5PFIyw=",
                null
            )
        )?.toString()
        // In plain style a missing tag, or in any style empty content, resets to the largest size
        // and restores the hint. Capsule style's empty tag text does not trigger this reset.
        if (!useCapsuleStyle && hashTag.isNullOrEmpty() || content == null || content.isEmpty()) {
            textSize = maxTextSize
            editView.hint = context.resources.getString(R.string.foc)
            return
        } else {
            editView.hint = ""
        }
        val textToCheck = hashTag ?: ""
        val textMeasurer = TextPaint(editView.paint)
        val textMeasurer2 = TextPaint(hashTagTextView.paint)
        val maxWidth = maxTextWidth
        var fittedTextSize = maxTextSize

        while (fittedTextSize >= minTextSize) {
            val fontPixel = UiRuntimeProvider.spToPx(fittedTextSize, context)
            textMeasurer2.textSize = fontPixel

            // Capsule style counts a fixed icon width. Plain style measures the tag glyph at the
            // candidate size.
            val width = if (useCapsuleStyle) {
                CapsuleStyleDimens.iconSize.value.toFloat()
            } else {
                textMeasurer2.measureText(textToCheck)
            }


            textMeasurer.textSize = fontPixel
            // The content is measured in upper case, so the fit holds even for its widest casing.
            val totalWidth = width + textMeasurer.measureText(content.uppercase(Locale.getDefault()))
            if (totalWidth < maxWidth) {
                textSize = fittedTextSize
                return
            } else if (fittedTextSize == minTextSize) {
                textSize = minTextSize
                return
            }
            fittedTextSize--
        }

        // This line is reached only when the loop body never runs, that is, when maxTextSize is
        // already below minTextSize.
        textSize = minTextSize
    }

    /**
     * editView is lateinit, so this needs bindModel or bindStruct to have run first.
     */
    fun getTitleEditText(): EditText = editView

}
