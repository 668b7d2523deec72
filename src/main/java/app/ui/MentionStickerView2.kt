/*
 * Renders a mention sticker as a prefix view (an "@" glyph, or a mention icon on a rounded capsule
 * background) next to a lockable name field inside an inflated container. bindState drives the
 * view from an observable state holder and subscribes to several state slices for the given
 * lifecycle owner; bindStruct and bindModel instead render one fixed model read-only. Both paths
 * set useCapsuleStyle and availableWidth, then call initViews and updateLayoutDirection, so the
 * lateinit views exist before any layout or sizing method runs. setDisplayText and adjustTextSize
 * choose the largest text size between the min and max bounds at which prefix plus name fit the
 * available width, and isLayoutRtl records which of the two child orderings is currently applied.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextPaint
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
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class MentionStickerView2 : StickerView<MentionStickerModel> {
    // State observing references
    lateinit var stateHolder: ObservableState3<MentionStickerModel>

    lateinit var lifecycleOwner: LifecycleOwner

    lateinit var mentionTextView: TextView

    lateinit var editText: LockableTouchView

    lateinit var container: ViewGroup

    /**
     * Screen width minus 8dp on each side, set in bindState and bindModel; it stays 0 until one of
     * them runs, which makes maxTextWidth negative.
     */
    private var availableWidth = 0
    /**
     * True after applyRtlLayout and false after applyLtrLayout, so bindModel only reorders the
     * children when the script of the text calls for the other ordering.
     */
    private var isLayoutRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Each padding value is computed lazily on first read; the icon paddings go to mentionTextView
     * and the text paddings to editText.
     */
    private val iconPaddingStartProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1074))
    private val iconPaddingStart: Int by iconPaddingStartProvider
    private val iconPaddingEndProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1072))
    private val iconPaddingEnd: Int by iconPaddingEndProvider
    private val iconPaddingTopProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1075))
    private val iconPaddingTop: Int by iconPaddingTopProvider
    private val iconPaddingBottomProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1070))
    private val iconPaddingBottom: Int by iconPaddingBottomProvider

    private val textPaddingStartProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1065))
    private val textPaddingStart: Int by textPaddingStartProvider
    private val textPaddingEndProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1080))
    private val textPaddingEnd: Int by textPaddingEndProvider
    private val textPaddingTopProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1066))
    private val textPaddingTop: Int by textPaddingTopProvider
    private val textPaddingBottomProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1079))
    private val textPaddingBottom: Int by textPaddingBottomProvider

    /**
     * Read from the model in bindStruct or bindState before initViews, which picks the background
     * and the prefix content from it.
     */
    private var useCapsuleStyle = false
    /**
     * Last size applied by setTextSize; starting at 0 means the first call always applies its
     * size.
     */
    private var currentTextSize = 0
    /**
     * Width left for prefix and name once both views' horizontal paddings are removed, e.g.
     * availableWidth 1064 with paddings 10+10+12+12 gives 1020.
     */
    private val maxTextWidth: Int
        get() {
            var textHorizontalPadding: Int = mentionTextView.paddingLeft + mentionTextView.paddingRight
            textHorizontalPadding += editText.paddingLeft + editText.paddingRight
            return availableWidth - textHorizontalPadding
        }
    private val minTextSizeProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1078))
    private val minTextSize: Int by minTextSizeProvider
    private val maxTextSizeProvider =
        LazyFactory2.create(AwS535S0100000_8(this, 1077))
    private val maxTextSize: Int by maxTextSizeProvider

    constructor(context: Context) : super(context)
    constructor(
        context: HostActivity,
        koc: StickerLayerConfig
    ) : super(context, null, koc)

    /**
     * The prefix size scales linearly with px so it equals 22 at maxTextSize; if maxTextSize were
     * 28, px 14 gives the prefix 11. In capsule style the prefix view is also scaled by
     * px/maxTextSize so its fixed-size icon shrinks along with the text.
     */
    private fun setTextSize(px: Int) {
        if (currentTextSize != px) {
            currentTextSize = px
            editText.setTextSize(px.toFloat())
            mentionTextView.setTextSize(22f / maxTextSize * px.toFloat())
            if (useCapsuleStyle) {
                val rate = px.toFloat() * 1f / maxTextSize
                ViewUtils5.applyScaleX(rate, mentionTextView)
                ViewUtils5.applyScaleY(rate, mentionTextView)
            }
        }
    }

    /**
     * The prefix view is detached first so it can be re-added at a new child index; start paddings
     * are applied on the start side. applyRtlLayout uses the opposite indexes and swaps start and
     * end paddings.
     */
    fun applyLtrLayout() {
        ViewUtils5.removeChild(mentionTextView, container)
        mentionTextView.setPadding(iconPaddingStart, iconPaddingTop, iconPaddingEnd, iconPaddingBottom)
        editText.setPadding(textPaddingStart, textPaddingTop, textPaddingEnd, textPaddingBottom)
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            container.addView(mentionTextView, 1)
        } else {
            container.addView(mentionTextView, 0)
        }
    }

    fun applyRtlLayout() {
        ViewUtils5.removeChild(mentionTextView, container)
        mentionTextView.setPadding(iconPaddingEnd, iconPaddingTop, iconPaddingStart, iconPaddingBottom)
        editText.setPadding(textPaddingEnd, textPaddingTop, textPaddingStart, textPaddingBottom)
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            container.addView(mentionTextView, 0)
        } else {
            container.addView(mentionTextView, 1)
        }
    }

    /**
     * The capsule flag is read before bindModel because initViews depends on it; a non-mention
     * model leaves the flag false and bindModel then does nothing.
     */
    override fun bindStruct(struct: InteractStickerStruct, model: StickerModel) {
        this.struct = struct
        this.useCapsuleStyle = (model as? MentionStickerModel)?.useCapsuleStyle ?: false
        bindModel(model)
    }

    /**
     * Follows the view's own layout direction; bindModel may override this afterwards based on the
     * script of the displayed name.
     */
    fun updateLayoutDirection() {
        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            applyRtlLayout()
            isLayoutRtl = true
        } else {
            applyLtrLayout()
            isLayoutRtl = false
        }
    }

    /**
     * The order matters: the capsule flag and width are set before initViews, and the text watcher
     * and subscriptions come after it because they touch the inflated views. The cast throws if
     * currentState is not a MentionStickerModel, and calling this twice adds a second text
     * watcher.
     */
    fun bindState(owner: LifecycleOwner, stateContainer: ObservableState3<MentionStickerModel>) {
        stateHolder = stateContainer
        lifecycleOwner = owner
        useCapsuleStyle = (stateContainer.currentState as MentionStickerModel).useCapsuleStyle
        availableWidth = ViewVisibility4.getScreenWidth(context) - ViewVisibility4.dpToPx(8.0f, context).toInt() * 2
        initViews()
        updateLayoutDirection()
        editText.addTextChangedListener(TextWatcherAdapter(this, 12))
        // Five state slices are observed, each tied to lifecycleOwner at STARTED and each with its
        // own callback on this view.
        stateHolder.select(MentionUserSelector.INSTANCE)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 843))
        stateHolder.select(MentionNickNameSelector.INSTANCE)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 844))
        stateHolder.select(MentionUserNameSelector.INSTANCE)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 845))
        stateHolder.select(MentionStyleSelector.INSTANCE)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 847))
        stateHolder.select(MentionNameModeSelector.INSTANCE)
            .LJIIIZ(lifecycleOwner, Lifecycle.State.STARTED, AwS570S0100000_8(this, 842))
    }

    /**
     * Read-only rendering: focus is cleared, the field is made non-clickable and non-focusable and
     * locked via setMode(true). With a user object the nickname or user name is derived from it by
     * useNickName; otherwise the stored nickname or userName string is used.
     */
    fun bindModel(model: StickerModel?) {
        if (model is MentionStickerModel) {
            availableWidth = ViewVisibility4.getScreenWidth(context) - ViewVisibility4.dpToPx(8.0f, context).toInt() * 2
            initViews()
            updateLayoutDirection()
            editText.clearFocus()
            editText.isClickable = false
            editText.isFocusable = false
            editText.setMode(true)
            if (model.user != null) {
                setDisplayText(
                    if (model.useNickName) {
                        UserDisplayUtils.nicknameOf(model.user)
                    } else {
                        UserDisplayUtils.userNameOf(model.user)
                    }
                )
            } else {
                setDisplayText(if (model.useNickName) model.nickname else model.userName)
            }
            // Only the non-capsule style asks for a fallback font; if the common param, the loader
            // or its result is null, the typeface is left unchanged.
            if (!useCapsuleStyle) {
                interactStickerContainerCommonParam?.fallbackFontLoader?.invoke("Neon")?.let {
                    editText.setTypeface(it)
                }
            }
            // Handle RTL
            val displayedText = TextReadHook.getText(editText,
                    HookToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUMDA5xjmzgVY5VbziVgivgzbNvUnwbDpofiiVT1Slxnhs=",
                        null)).toString()
            // Only the first character decides, e.g. a name starting with an Arabic letter
            // switches to the RTL ordering while "Sara" keeps LTR; empty text always takes the LTR
            // branch. The layout is only reapplied when the flag disagrees.
            if (displayedText.isNotEmpty() && isRtlScriptText(displayedText)) {
                if (!isLayoutRtl) {
                    applyRtlLayout()
                    isLayoutRtl = true
                }
            } else {
                if (isLayoutRtl) {
                    applyLtrLayout()
                    isLayoutRtl = false
                }
            }
        }
    }

    /**
     * Looks up the container, prefix view and name field, gives the prefix the bundled asset
     * typeface and sets the placeholder hint.
     */
    fun initViews() {
        ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(context), R.layout.d_y, this, true)
        container = findViewById<ViewGroup>(R.id.nm8)
        mentionTextView = findViewById<TextView>(R.id.z1h)
        mentionTextView.setTypeface(Typeface.createFromAsset(context.assets, "mention_and_hashtag.ttf"))
        editText = findViewById<LockableTouchView>(R.id.h06)
        editText.setHint(context.getResources().getString(R.string.foe))

        // Capsule style uses a 200dp corner radius, which rounds the ends fully, and a 24dp icon
        // as the start compound drawable; its bounds are set explicitly because
        // setCompoundDrawables draws a drawable at its own bounds. The prefix text is then blank,
        // while the plain style shows "@".
        if (useCapsuleStyle) {
            val backgroundBuilder = GradientDrawableBuilder()
            backgroundBuilder.colorAttr = R.attr.e5
            backgroundBuilder.cornerRadius = DpConverter2.dpToPx(200)
            container.setBackground(backgroundBuilder.build(context))
            editText.setTuxFont(13)
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.iconRes = R.raw.icon_color_mention
            iconBuilder.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24))
            iconBuilder.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(24))
            val drawable: Drawable = iconBuilder.build(context)
            drawable.setBounds(
                0,
                0,
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(24)),
                DimensionUtils2.roundToInt(DpConverter2.dpToPx(24))
            )
            mentionTextView.setCompoundDrawables(drawable, null, null, null)
            mentionTextView.setText("")
        } else {
            mentionTextView.setText("@")
        }
        // Starts at the largest size; adjustTextSize shrinks it later once text is present.
        setTextSize(maxTextSize)
        (layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
    }


    /**
     * Returns early when the text already matches, skipping the reset and re-measure. A null text
     * never matches and clears the field. The cursor goes to the end, capped at 50, so a
     * 60-character name leaves it at 50.
     */
    fun setDisplayText(text: String?) {
        if (TextReadHook.getText(editText,
                HookToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUMDA5xjmzgVY5VbziVgivgzbNvUnwbDpofiiVT1Slxnhs=",
                    null)).toString() == text) return
        editText.setText(text)
        editText.setHint("")
        editText.setSelection(minOf(50, text?.length ?: 0))
        adjustTextSize(this)
    }

    /**
     * Null until initViews or a bind method has assigned editText.
     */
    val titleEditText: EditText?
        get() = if (::editText.isInitialized) editText else null

    companion object {
        @JvmStatic
        fun isRtlScriptText(text: String): Boolean {
            val block = Character.UnicodeBlock.of(text[0])
            return block === Character.UnicodeBlock.ARABIC ||
                block === Character.UnicodeBlock.HEBREW ||
                block === Character.UnicodeBlock.THAANA ||
                block === Character.UnicodeBlock.SYRIAC ||
                block === Character.UnicodeBlock.MANDAIC ||
                block === Character.UnicodeBlock.SAMARITAN ||
                block === Character.UnicodeBlock.NKO
        }

        @JvmStatic
        fun adjustTextSize(kxb: MentionStickerView2) {
            val prefix = kxb.mentionTextView.text?.toString()
            val editable: Editable? = TextReadHook.getText(kxb.editText,
                HookToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUMDA5xjmzgVY5VbziVgivgzbNvUnwbDpofiiVT1Slxnhs=",
                    null))
            val mentionText = editable?.toString()
            if ((!kxb.useCapsuleStyle && (prefix == null || prefix.isEmpty())) || (mentionText == null || mentionText.isEmpty())) {
                kxb.setTextSize(kxb.maxTextSize)
                kxb.editText.setHint(kxb.context.getResources().getString(R.string.foe))
                return
            }
            kxb.editText.setHint("")
            val prefixLength: String = prefix ?: ""

            // Copies of both paints are measured so the live views keep their sizes until the
            // search settles.
            val targetTextPaint = TextPaint(kxb.editText.paint)
            val prefixTextPaint = TextPaint(kxb.mentionTextView.paint)

            var measureWidth = kxb.maxTextWidth
            // Shrink the text size step by step until prefix and mention text fit the available width
            for (px in kxb.maxTextSize downTo kxb.minTextSize) {
                // Each candidate is in sp and converted to px for measuring.
                val settingPx = ViewVisibility4.spToPx(px, kxb.context)
                prefixTextPaint.setTextSize(settingPx)
                // Capsule style counts a fixed icon width; the plain style measures the prefix
                // text at the candidate size.
                val iconWidth = if (kxb.useCapsuleStyle) {
                    (MentionStickerDimens.capsuleIconWidth.value as Number).toInt().toFloat()
                } else {
                    prefixTextPaint.measureText(prefixLength)
                }
                targetTextPaint.setTextSize(settingPx)
                // The name is measured in its upper-case form, e.g. 990px at size 27 against a
                // limit of 1020.
                val targetWidth = iconWidth + targetTextPaint.measureText(mentionText.uppercase(Locale.getDefault()))

                // The first size from the top that fits strictly wins: 1100 at 28 fails and 990 at
                // 27 passes, so 27 is applied.
                if (targetWidth < measureWidth) {
                    kxb.setTextSize(px)
                    return
                }
            }
            // Nothing in the range fit, so the smallest size is used even though the text may
            // overflow.
            kxb.setTextSize(kxb.minTextSize)
        }
    }
}
