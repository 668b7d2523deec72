/*
 * Renders a link sticker as a pill that holds an icon and one line of text, and keeps it in step
 * with an observable LinkStickerModel. observeState stores the owner and state holder, sizes the
 * icon, inflates the views, and then subscribes to four model properties. Any change to one of
 * them redraws the whole model through updateFromModel, which picks the text and applies the
 * theme. setLinkText shrinks the text size, and then the icon, until the text fits on one line.
 * The views are inflated lazily and only once, so any entry point may be called first.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.link.LinkStickerModel
import com.ss.android.ugc.tiktok.lite.R

class LinkStickerView(context: Context, attrs: AttributeSet) :
    BaseStickerView<LinkStickerModel>(context, attrs) {
    /**
     * Last theme passed to setStyle, null included.
     */
    var theme: LinkTheme? = null
    /**
     * Icon edge in pixels. observeState writes it into the model, and updateFromModel reads it
     * back from each model it renders.
     */
    var iconSize = 0
    var iconView: TuxIconView? = null
    lateinit var container: ViewGroup
    lateinit var displayTextView: HollowToggleTextView
    lateinit var lifecycleOwner: LifecycleOwner
    lateinit var stateHolder: ObservableState<LinkStickerModel>

    /**
     * maximal width in pixels: 90% of the screen width
     */
    var maxTextWidth = 0f

    /**
     * Must run before the sticker is shown: it fixes maxTextWidth and iconSize and subscribes to
     * model changes.
     */
    fun observeState(lifecycleOwner: LifecycleOwner, stateHolder: ObservableState<LinkStickerModel>) {
        this.stateHolder = stateHolder
        this.lifecycleOwner = lifecycleOwner
        this.maxTextWidth = ScreenUtils.getScreenWidth(context) * 0.9f
        this.iconSize = ScreenUtils.dpToPx(26.43f, context).toInt()
        // Stores the pixel size in the shared model, so the later updateFromModel calls keep this
        // value instead of overwriting it with a default.
        this.stateHolder.value.iconSize = this.iconSize
        initViews()
        with(stateHolder) {
            // Each selectLive result gets LJIIIZ with the owner, STARTED and a block that
            // re-renders the holder's current value, whichever of the four properties changed.
            selectLive(LinkVisibleProperty).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
                updateFromModel(value)
            }
            selectLive(LinkDisplayTextProperty).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
                updateFromModel(value)
            }
            selectLive(LinkFullUrlProperty).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
                updateFromModel(value)
            }
            selectLive(LinkThemeProperty).LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED) {
                updateFromModel(value)
            }
        }
    }

    /**
     * Calls initViews first because bindStruct can reach this before observeState has inflated
     * anything. Models of any other type are ignored after that call.
     */
    fun updateFromModel(state: StickerModel) {
        initViews()
        if (state is LinkStickerModel) {
            iconSize = state.iconSize
            // A non-empty displayText wins; otherwise fullURL is shown in its shortened host form.
            if (StringUtils.isNotEmpty(state.displayText)) {
                setLinkText(state.displayText, false)
            } else {
                setLinkText(state.fullURL, true)
            }
            this.setStyle(state.theme)
        }
    }

    fun initViews() {
        // The container check makes this idempotent, so inflating and looking up views happens
        // once however often it is called.
        if (::container.isInitialized) return
        val inflater = InflaterHelper.from(context)
        val createdContainer = InflaterHelper.inflate(inflater, R.layout.dfa, this, true)
        val isLinearLayout = createdContainer is LinearLayout
        container = findViewById(R.id.m8q)
        iconView = findViewById(R.id.z1d)
        displayTextView = findViewById(R.id.h05)
        // The text view takes no clicks, focus or long presses of its own.
        displayTextView.isClickable = false
        displayTextView.isFocusable = false
        displayTextView.isFocusableInTouchMode = false
        displayTextView.isLongClickable = false
        displayTextView.isEnabled = false
    }

    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        this.struct = struct
        updateFromModel(model)
    }

    /**
     * Returns false when no layout exists yet. Otherwise it checks only the last line for
     * ellipsized characters.
     */
    fun isTextEllipsized(textView: TuxTextView): Boolean {
        val layout = textView.layout ?: return false
        val lastLine = textView.lineCount - 1
        return layout.getEllipsisCount(lastLine) > 0
    }

    /**
     * The scale applies to the fixed 26.43dp base, not to the current iconSize. So a scale of 1f
     * always restores the full size.
     */
    fun scaleIcon(iconView: TuxIconView, scale: Float) {
        val width = ScreenUtils.dpToPx(26.43f, context)
        val height = ScreenUtils.dpToPx(26.43f, context)
        iconView.setIconWidth((width * scale).toInt())
        iconView.setIconHeight((height * scale).toInt())
    }

    /**
     * With empty or null text, a hint string is shown and the text is cleared. The size fitting
     * below still runs in every case.
     */
    fun setLinkText(text: String?, isFullUrl: Boolean) {
        if (text.isNullOrEmpty()) {
            displayTextView.hint = context.getString(R.string.a5k)
            displayTextView.text = ""
        } else {
            displayTextView.hint = ""
            if (isFullUrl) {
                val url = text
                val unifiedURL: String = url.removePrefix("http://").removePrefix("https://")
                // split always yields at least one element, so index 0 exists even when the text
                // holds no "/".
                val firstPart = ListProtector.get(unifiedURL.split("/"), 0) as String
                // Three or more labels keep only the first three. Two labels keep the host as it
                // is. A single label, such as "localhost", falls back to the whole original text,
                // scheme included.
                val finalSb = firstPart.split(".").run {
                    when {
                        (size >= 3) -> subList(0, 3).joinToString(".")
                        (size == 2) -> firstPart
                        else -> url
                    }
                }
                displayTextView.text = finalSb.removePrefix("www.")
            } else {
                displayTextView.text = text
            }
        }
        // 默认文字大小为24，逐步缩小文字与图标，直至文本单行显示
        var textSize = 24
        // Resets the text to 24 and the icon to full scale before each fit, so an earlier shrink
        // does not carry over.
        displayTextView.LJJJJ(textSize.toFloat())
        scaleIcon(requireNotNull(iconView), 1f)
        // The fit runs in a posted block rather than inline, because isTextEllipsized reports
        // false while no layout exists.
        HandlerHook.viewPost(this) {
            var scaleFactor = 1f
            // Text size steps down by 1 from 24 to 6. At 6, it resets to 24 and the icon scale
            // drops by 0.1. The loop stops once the scale reaches about 0.5, or when the layout
            // text is empty.
            while (isTextEllipsized(displayTextView)) {
                if (displayTextView.layout?.text?.isEmpty() != false) break
                if (textSize == 6) {
                    scaleFactor -= 0.1f
                    textSize = 24
                    if (scaleFactor <= 0.5f) {
                        break
                    }
                    displayTextView.LJJJJ(textSize.toFloat())
                    scaleIcon(requireNotNull(iconView), scaleFactor)
                } else {
                    textSize--
                    displayTextView.LJJJJ(textSize.toFloat())
                }
            }
        }
    }

    /**
     * Each branch sets the icon, the text colour, the hollow flag and the pill background, which
     * uses a 200dp corner radius.
     */
    @Synchronized
    fun setStyle(theme: LinkTheme?) {
        if (theme != null) {
            when (theme) {
                LinkTheme.DEFAULT -> {
                    displayTextView.setEnableHollow(false)
                    iconView?.setTuxIcon(IconDrawableBuilder().apply {
                        width = iconSize
                        height = iconSize
                        iconRes = R.raw.icon_color_sticker_link
                        colorAttr = R.attr.ec
                    })
                    displayTextView.setTextColorRes(R.attr.d0)
                    container.setBackground(GradientDrawableBuilder().apply {
                        cornerRadius = MathUtils.roundToInt(DimenUtils.dp(200)).toFloat()
                        strokeColorRes = R.attr.e5
                        colorRes = R.attr.e5
                    }.build(context))
                }
                // Same shape as DEFAULT but in a different colour attribute, and the background
                // alpha is set to 102 out of 255.
                LinkTheme.STYLE_1 -> {
                    displayTextView.setEnableHollow(false)
                    val iconWidth = iconView?.measuredWidth
                    val iconHeight = iconView?.measuredHeight
                    iconView?.setTuxIcon(IconDrawableBuilder().apply {
                        width = iconSize
                        height = iconSize
                        iconRes = R.raw.icon_color_sticker_link
                        colorAttr = R.attr.e5
                    })
                    displayTextView.setTextColorRes(R.attr.e5)
                    container.setBackground(GradientDrawableBuilder().apply {
                        cornerRadius = MathUtils.roundToInt(DimenUtils.dp(200)).toFloat()
                        strokeColorRes = R.attr.e5
                        colorRes = R.attr.e5
                    }.build(context).apply {
                        alpha = 102
                    })
                }
                // The icon is built into a drawable here and invalidated at once after its flag is
                // set. The text is drawn hollow.
                LinkTheme.STYLE_2 -> {
                    iconView?.setImageDrawable(IconDrawableBuilder().apply {
                        width = this@LinkStickerView.iconSize
                        height = this@LinkStickerView.iconSize
                        iconRes = R.raw.icon_color_sticker_link
                    }.build(context).apply {
                        LJIIJJI = true
                        invalidateSelf()
                    })
                    container.setBackground(GradientDrawableBuilder().apply {
                        cornerRadius = MathUtils.roundToInt(DimenUtils.dp(200)).toFloat()
                        strokeColorRes = R.attr.e5
                        colorRes = R.attr.e5
                    }.build(context))
                    displayTextView.setTextColorRes(R.attr.dd)
                    displayTextView.setEnableHollow(true)
                }
                else -> {}
            }
        }
        // A null theme leaves the visuals untouched but still clears the stored theme.
        theme.let {
            this.theme = it
        }
        invalidate()
    }
}
