/*
 * Renders the body text of a bulletin text item, turning each listed link into a clickable,
 * coloured, underlined span inside a TuxTextView. The constructor builds that view in code when
 * the widget-code-layout flag is on and the stub has a ViewGroup parent, and inflates a layout
 * otherwise. bindText caches the last text, links and highlight flag so an unchanged rebind is
 * skipped when the text-bind optimization is on. bindStyledText applies the item's font and colour
 * when highlighted, or resets to defaults, caches what it set, and then either calls bindText or
 * posts a LinkTextRunnable.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import app.runnables.LinkTextRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinCommonAbility
import com.ss.android.ugc.aweme.inbox.bulletin.vscope.BulletinInteractionAbility
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS555S0100000_28

class BulletinLinkTextCell(
    stub: ViewStub,
    viewModel: BulletinListViewModel,
    isHighlightMode: Boolean,
    interactionAbility: BulletinInteractionAbility,
    commonAbility: BulletinCommonAbility
) : BulletinViewHolder3 {

    /**
     * The root put where the stub was: the code-built container or the inflated layout.
     */
    val surfaceView: View
    /**
     * The R.id.coh text view inside surfaceView that every bind writes to.
     */
    val textContainer: TuxTextView
    val lazyHolder: DeferredValue2 = LazyFactory.create(AwS555S0100000_28(this, 17))

    var linkClickState: LinkClickState? = null
    /**
     * lastText, lastLinks and lastHighlighted together form the skip key for bindText.
     */
    var lastText: String? = null
    var lastLinks: List<String>? = null
    var lastHighlighted: Boolean? = null
    /**
     * True after a highlighted style is applied, false after a reset to defaults, null before
     * either; lastFont and lastColor go with it.
     */
    var styleApplied: Boolean? = null
    var lastFont: String? = null
    var lastColor: String? = null

    val viewModel: BulletinListViewModel = viewModel
    val isHighlightMode: Boolean = isHighlightMode
    val interactionAbility: BulletinInteractionAbility = interactionAbility
    val commonAbility: BulletinCommonAbility = commonAbility

    fun bindText(item: BulletinTextItem, requestId: String?, isHighlighted: Boolean) {
        // All three values must match for the skip; links are compared with List equality, element
        // by element.
        if (BulletinScrollOptimizer.isTextBindOptEnabled() &&
            lastText == item.text &&
            lastLinks == item.links &&
            lastHighlighted == isHighlighted
        ) {
            return
        }
        // The cache is updated even when the optimization is off, so turning it on later works
        // from the last bind.
        lastText = item.text
        lastLinks = item.links
        lastHighlighted = isHighlighted

        // With no links the text is set plain, with no spans and no movement method.
        if (BulletinScrollOptimizer.isTextBindOptEnabled()) {
            val links = item.links
            if (links.isNullOrEmpty()) {
                textContainer.movementMethod = null
                textContainer.text = item.text
                return
            }
        }

        // One movement method is created on first need and reused by later binds.
        if (LongPressSpanMovement.sharedInstance == null) {
            LongPressSpanMovement.sharedInstance = LongPressSpanMovement()
        }
        textContainer.movementMethod = LongPressSpanMovement.sharedInstance
        val spannable = SpannableStringBuilder(item.text)
        val links = item.links
        if (links != null) {
            // The style colour is used only for highlighted items whose text model has a colour.
            var styleColor: Int? = null
            if (isHighlighted) {
                val color = item.bulletinStyleStruct?.textModel?.color
                if (color != null) {
                    styleColor = TuxResourceProtocol.colorResourceId(surfaceView.context, color)
                }
            }
            // Highlight mode always uses R.attr.ys; otherwise the style colour, or R.attr.zn when
            // there is none.
            val linkColor: Int = if (this.isHighlightMode) {
                ColorUtils10.resolveColor(R.attr.ys)
            } else {
                styleColor ?: ColorUtils10.resolveColor(R.attr.zn)
            }

            // Links are located in list order, each search starting after the previous match, so a
            // repeated link maps to successive occurrences; for text "a b a" with links ["a","a"],
            // the first search from 0 finds 0, and the second from 1 finds 4.
            var searchStart = 0
            for (link in links) {
                // The match is case-sensitive.
                val start = item.text.indexOf(link, searchStart, false)
                Logger3.logDebug(
                    "BulletinBaseCell",
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append("beginIndex:")
                            .append(searchStart)
                            .append(", index:")
                            .append(start)
                            .append(", link:")
                            .append(link)
                    )
                )
                if (start >= searchStart) {
                    val end = start + link.length
                    // The same link colour is passed twice, and the click task gets the item, the
                    // span range and requestId.
                    val clickable = ActionClickListener4(
                        linkColor,
                        linkColor,
                        BulletinClickReportTask(this, item, start, end, requestId)
                    )
                    try {
                        // 17 is SPAN_INCLUSIVE_EXCLUSIVE; each setSpan failure is swallowed so the
                        // other spans and links are still set.
                        spannable.setSpan(clickable, start, end, 17)
                    } catch (t: Throwable) {
                    }
                    val colorSpan = ForegroundColorSpan(linkColor)
                    try {
                        spannable.setSpan(colorSpan, start, end, 17)
                    } catch (t: Throwable) {
                    }
                    val underlineSpan = UnderlineSpan()
                    try {
                        spannable.setSpan(underlineSpan, start, end, 17)
                    } catch (t: Throwable) {
                    }
                }
                // For a found link, the next search begins at its end.
                searchStart = link.length + start
            }
        }
        textContainer.setText(spannable)
    }

    fun bindStyledText(item: BulletinTextItem?, requestId: String?, config: BackgroundConfig3?, isHighlighted: Boolean) {
        // Both the item and the background config are required.
        if (item == null) return
        if (config == null) return

        if (isHighlighted) {
            val textModel = item.bulletinStyleStruct?.textModel
            if (textModel != null) {
                // When the same font and colour are already applied, the styling is skipped but
                // the text is still rebound.
                if (BulletinScrollOptimizer.isTextConfigOptEnabled() &&
                    styleApplied == true &&
                    lastFont == textModel.font &&
                    lastColor == textModel.color
                ) {
                    bindText(item, requestId, true)
                    return
                }
                styleApplied = true
                lastFont = textModel.font
                lastColor = textModel.color
                // Fonts that do not parse to a resource leave the current font unchanged.
                val fontResId = textModel.font?.let { TuxResourceProtocol.parseFontResource(it) }
                if (fontResId != null) {
                    textContainer.setTuxFont(fontResId)
                }
                ViewImageUtils.applyTextColor(textContainer, textModel.color)
                bindText(item, requestId, true)
            }
            // A highlighted item with no text model changes nothing.
            return
        }

        // Already in the default style with the optimization on, the method returns without
        // restyling and without binding text.
        if (BulletinScrollOptimizer.isTextConfigOptEnabled() && styleApplied == false) {
            return
        }
        styleApplied = false
        lastFont = null
        lastColor = null
        if (isHighlightMode) {
            textContainer.setTextColorRes(R.attr.ys)
        } else {
            textContainer.setTextColorRes(R.attr.a0r)
        }
        // Font 101 is the same default that init gives the code-built text view.
        textContainer.setTuxFont(101)
        // Posted to surfaceView, so the runnable runs after this bind returns.
        HandlerHook.viewPost(surfaceView, LinkTextRunnable(this, 1))
    }

    init {
        val stubView: View
        // A stub whose parent is not a ViewGroup makes this branch fall back to the same inflation
        // as the else branch.
        if (BulletinScrollOptimizer.isWidgetCodeLayoutEnabled()) {
            var setupView: View? = null
            (stub.parent as? ViewGroup)?.let { parent ->
                // Builds the text layout in code and puts it where the stub was.
                val index = parent.indexOfChild(stub)
                val layoutParams = stub.layoutParams
                ViewUtils5.removeChild(stub, parent)

                val context = stub.context
                val container = BulletinTextContainer(context, null, 6)
                container.apply {
                    setId(R.id.coj)
                    ViewAttachTracker.track(container)
                    setLayoutParams(layoutParams)
                    // 24dp minimum width, with the container made clickable on its own.
                    setMinimumWidth(DimensionUtils2.toDimensionPx(DpConverter2.dpToPx(24)))
                    setClickable(true)
                }

                val textView = TuxTextView(context, null, 6, 0)
                textView.apply {
                    setId(R.id.coh)
                    // -2 is WRAP_CONTENT for width and height.
                    ViewUtils5.setChildLayoutParams(this, ViewGroup.LayoutParams(-2, -2))
                    setTuxFont(101)
                }
                container.addView(textView)

                parent.addView(container, index)
                setupView = container
            }
            if (setupView == null) {
                stub.layoutResource = R.layout.a3t
                setupView = stub.inflate()
            }
            stubView = setupView
        } else {
            stub.layoutResource = R.layout.a3t
            stubView = stub.inflate()
        }

        surfaceView = stubView
        // Both paths are looked up by R.id.coh, the id given to the code-built text view.
        val textView = surfaceView.findViewById<TuxTextView>(R.id.coh)
        // Initial colour follows the same highlight-mode rule as the reset in bindStyledText.
        if (isHighlightMode) {
            textView.setTextColorRes(R.attr.ys)
        } else {
            textView.setTextColorRes(R.attr.a0r)
        }
        textContainer = textView
    }

    override fun getContentView(): View {
        throw NullPointerException()
    }

    companion object {
        const val DEFAULT_LINK_INDEX = 0
    }
}
