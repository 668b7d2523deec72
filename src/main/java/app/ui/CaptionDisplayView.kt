/*
 * Drives a caption overlay inside a FrameLayout. updateCaption stores the aweme id and display
 * state, reports display-state changes, and turns the state into hidden or text form. On the first
 * state that is not hidden it inflates and sets up the layout for the layout type. Each update
 * then writes the text into either captionTextView or, through the balancer, balancedTextView, and
 * finally sets visibility and the toggle. The lazy view properties resolve only after inflation,
 * and the status getter walks the same views to report why a caption is or is not showing.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.lambda.CaptionClickListener
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.service.ICLAPerfETService
import com.ss.android.ugc.tiktok.lite.R

class CaptionDisplayView(val container: FrameLayout, val dataSource: CaptionDataSource, val layoutType: CaptionLayoutType, var awemeId: String?) {
    /**
     * Last display state applied. It stays null until the first updateCaption call, which is why
     * that first call does not report a change.
     */
    var displayState: CaptionDisplayState? = null
    /**
     * Current derived state. updateCaption compares the new state against it and returns early
     * when they are equal.
     */
    var captionState: CaptionState? = null
    /**
     * Set once, on the first state that is not hidden, so the layout is inflated at most one time.
     * It is never reset.
     */
    var inflated: Boolean = false
    /**
     * True for PORTRAIT_FC2 and PORTRAIT_CENTER_ALIGN, where balancedTextView shows the text and
     * captionTextView is GONE.
     */
    var balancedTextShown: Boolean = false
    var anchorView: View? = null
    var secondaryAnchorView: View? = null
    /**
     * Used only by layout types outside LANDSCAPE, PORTRAIT_NON_FC2 and
     * PORTRAIT_CENTER_ALIGN_NATIVE_LAYOUT, so it builds a layout that is handed to
     * balancedTextView.
     */
    val captionTextBalancer by lazy(CaptionTextStyleFactory(this))
    val layoutHelper: CaptionLayoutHelper = CaptionLayoutHelper(container, dataSource)
    val context: Context = container.context

    val captionLayout: ConstraintLayout by lazy(CaptionHeaderViewLookup(this))

    val captionTextView: TuxCaptionTextView by lazy(CaptionPanelViewLookup(this))

    val balancedTextView: BalancedTextView by lazy(CaptionBadgeViewLookup(this))

    val toggleTextView: TuxTextView by lazy(CaptionFooterViewLookup(this))

    var lastDisplayState: Int = -1

    var lastLayoutType: Int = -1


    /**
     * Checks run in a fixed order and the first one that fails is returned. For example, with the
     * text view inflated and visible but the container GONE, the result is
     * CONTAINER_VIEW_NOT_VISIBLE.
     */
    val status: CaptionStatus
        get() {
            // A null lookup means the layout has not been inflated into the container yet. The
            // lazy captionLayout is read only after this check passes.
            val textView = container.findViewById<BalancedTextView>(R.id.d2y) ?: return CaptionStatus.VIEW_NOT_INFLATED
            if (textView.visibility != View.VISIBLE) {
                return CaptionStatus.TEXT_VIEW_NOT_VISIBLE
            }
            if (captionLayout.visibility != View.VISIBLE) {
                return CaptionStatus.ROOT_VIEW_NOT_VISIBLE
            }
            if (container.visibility != View.VISIBLE) {
                return CaptionStatus.CONTAINER_VIEW_NOT_VISIBLE
            }
            if (!hasCaptionText) {
                return CaptionStatus.CAPTION_STATE_NOT_DISPLAYED
            }
            val layout = textView.textLayout ?: return CaptionStatus.TEXT_LAYOUT_NOT_SET

            // SUCCESS needs a text layout holding at least one character. An empty layout gives
            // CONTENT_IS_EMPTY.
            return if (layout.text.length > 0) CaptionStatus.SUCCESS else CaptionStatus.CONTENT_IS_EMPTY
        }

    /**
     * True only when the state is CaptionTextState and its text passes StringParser.isNotEmpty.
     * The hidden state and null both give false.
     */
    val hasCaptionText: Boolean
        get() {
            val state = captionState
            return if (state is CaptionTextState) {
                StringParser.isNotEmpty(state.text)
            } else {
                false
            }
        }

    /**
     * A null awemeId keeps the previously stored id, so callers can update the state without
     * knowing the id.
     */
    fun updateCaption(awemeId: String?, displayState: CaptionDisplayState, captionText: String?, showToggle: Boolean) {
        if (awemeId != null) {
            this.awemeId = awemeId
        }
        if (this.displayState != displayState) {
            // Only a change from an earlier non-null state is reported. The report carries the new
            // state and the stored id, falling back to an empty id when none is stored.
            if (this.displayState != null) {
                val service: ICLAPerfETService = PerfServiceProvider.get()
                service.reportDisplayState(this.awemeId ?: "", displayState)
            }
            this.displayState = displayState
        }
        // EXPANDED with null or empty text collapses to hidden. For example, EXPANDED with ""
        // becomes CaptionHiddenState.
        val newState = when (displayState) {
            CaptionDisplayState.HIDDEN -> CaptionHiddenState
            CaptionDisplayState.EXPANDED -> if (captionText != null && captionText.isNotEmpty()) {
                CaptionTextState(captionText, showToggle)
            } else {
                CaptionHiddenState
            }
        }
        // Returning here leaves inflation, the text and visibility untouched when nothing changed.
        if (captionState == newState) {
            return
        }
        captionState = newState
        // Hidden states that come before any text never inflate the layout.
        if (!inflated && newState != CaptionHiddenState) {
            inflated = true
            View.inflate(context, R.layout.aai, container)
            val tagData = layoutType
            if (captionLayout != null) {
                // The native layout keeps its own background. The other types get ao2, which is
                // replaced by aw7 when the setting mode is 1 or 3; for any other mode the corner
                // helper is applied instead.
                if (tagData != CaptionLayoutType.PORTRAIT_CENTER_ALIGN_NATIVE_LAYOUT) {
                    captionLayout.setBackgroundResource(R.drawable.ao2)
                    if (SettingGroup1029.getMode() == 1 || SettingGroup1029.getMode() == 3) {
                        captionLayout.setBackgroundResource(R.drawable.aw7)
                    } else {
                        AnchorBackgroundHelper.applyCorner(2, captionLayout)
                    }
                    AnchorBackgroundHelper.applyInset(4, captionLayout)
                }
                // 81 is Gravity.BOTTOM (80) combined with Gravity.CENTER_HORIZONTAL (1). The
                // container is pinned bottom-centre with its start and end margins set to zero.
                if (tagData == CaptionLayoutType.PORTRAIT_CENTER_ALIGN || tagData == CaptionLayoutType.PORTRAIT_CENTER_ALIGN_NATIVE_LAYOUT) {
                    val params = container.layoutParams
                    if (params is FrameLayout.LayoutParams) {
                        val layoutParams = params
                        layoutParams.gravity = 81
                        layoutParams.setMarginEnd(0)
                        layoutParams.setMarginStart(0)
                        ViewUtils2.applyLayoutParams(container, layoutParams)
                    }
                }
                when (tagData) {
                    CaptionLayoutType.LANDSCAPE -> {
                        val textView = captionTextView
                        // Landscape caps the width at 406dp, pads 24dp horizontally and 4dp
                        // vertically, centres the text, and bottom-centres the container.
                        textView.setMaxWidth(landscapeMaxWidthPx)
                        val px = DimenUtils3.toPx(DpConverter.dp(24))
                        val px2 = DimenUtils3.toPx(DpConverter.dp(4))
                        val px3 = DimenUtils3.toPx(DpConverter.dp(24))
                        textView.setPaddingRelative(px, px2, px3, DimenUtils3.toPx(DpConverter.dp(4)))
                        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
                        captionTextView.setTuxFont(Companion.getTuxFontSize())
                        val layoutParams2 = container.layoutParams
                        if (layoutParams2 is FrameLayout.LayoutParams) {
                            val frameParams = layoutParams2
                            frameParams.gravity = 81
                            frameParams.setMarginEnd(0)
                            frameParams.setMarginStart(0)
                            ViewUtils2.applyLayoutParams(container, frameParams)
                        }
                    }
                    // Keeps the inflated layout as it is.
                    CaptionLayoutType.PORTRAIT_NON_FC2 -> {
                    }
                    // Moves the text to balancedTextView. The old and new visibility of
                    // captionTextView are passed to VisibilityTracker.
                    CaptionLayoutType.PORTRAIT_FC2, CaptionLayoutType.PORTRAIT_CENTER_ALIGN -> {
                        balancedTextShown = true
                        ViewUtils2.setViewVisibility(balancedTextView, View.VISIBLE)
                        val tuxTextView: View = captionTextView
                        val prevVisibility = tuxTextView.visibility
                        tuxTextView.visibility = View.GONE
                        VisibilityTracker.onVisibilityChanged(prevVisibility, View.GONE, tuxTextView)
                    }
                    CaptionLayoutType.PORTRAIT_CENTER_ALIGN_NATIVE_LAYOUT -> {
                        ViewUtils2.setViewVisibility(balancedTextView, View.GONE)
                        val tuxTextView2: View = captionTextView
                        val prevVisibility2 = tuxTextView2.visibility
                        tuxTextView2.visibility = View.VISIBLE
                        VisibilityTracker.onVisibilityChanged(prevVisibility2, View.VISIBLE, tuxTextView2)
                        // The native layout uses font style 103 with a stroke, whatever the
                        // font-size setting says.
                        captionTextView.setTuxFont(103)
                        captionTextView.setNeedStroke(true)
                        // Anchor the text's bottom (4) to the top (3) of the caption container
                        val set = ConstraintSetEditor()
                        set.clone(captionLayout)
                        set.connect(R.id.d2x, 4, R.id.d1u, 3)
                        set.applyTo(captionLayout)
                    }
                }
            }
            // The click listener is attached once, at inflation time, and is not attached again on
            // later updates.
            ViewUtils2.setClickListener(captionLayout, CaptionClickListener(this, 14))
        }
        // The text is applied on every changed state once the layout exists, including states set
        // while the layout was already inflated.
        if (inflated) {
            val validState = captionState as? CaptionTextState
            val text = validState?.text
            if (text != null) {
                print("Testing :: captionText: $text \n")
                when (layoutType) {
                    // These types render straight into captionTextView and reapply the font size
                    // from the setting on each update.
                    CaptionLayoutType.LANDSCAPE, CaptionLayoutType.PORTRAIT_NON_FC2, CaptionLayoutType.PORTRAIT_CENTER_ALIGN_NATIVE_LAYOUT -> {
                        captionTextView.setText(text)
                        captionTextView.setTuxFont(Companion.getTuxFontSize())
                    }
                    else -> {
                        captionTextBalancer.setText(text)
                        // The themed colour is applied only when the attribute resolves to a
                        // value.
                        val colorRes = ThemeAttrResolver2.resolveInt(R.attr.e5, context)
                        if (colorRes != null) {
                            captionTextBalancer.setTextColor(colorRes)
                        }
                        // Balancing is controlled by the "caption_balancer" setting, which
                        // defaults to true. If the result has more than 3 lines, the default
                        // layout is used instead; for example, 4 balanced lines fall back to
                        // buildDefaultLayout().
                        val layout = captionTextBalancer.buildLayout(SettingsProvider.getPrimaryProvider().getBoolean(31744, "caption_balancer", true, 0.0f), true)
                        val resultLayout = if (layout.lineCount > 3) captionTextBalancer.buildDefaultLayout() else layout
                        balancedTextView.setTextLayout(resultLayout)
                    }
                }
            }
        }
        if (inflated) {
            when (val state = captionState) {
                // Hiding sets captionLayout to GONE and ends the call, so the text branch below
                // does not run.
                null, CaptionHiddenState -> {
                    val layout = captionLayout
                    if (layout != null) {
                        ViewUtils2.applyVisibility(View.GONE, layout)
                        return
                    }
                }
                is CaptionTextState -> {
                    // When balancedTextView carries the text, captionTextView is GONE, so its
                    // colour is left alone.
                    if (!balancedTextShown) {
                        captionTextView.setTextColorRes(R.attr.e5)
                    }
                    ViewUtils2.applyVisibility(View.VISIBLE, captionLayout)
                    captionLayout.isClickable = true
                    // The toggle is VISIBLE only when the state asks for it, and GONE otherwise.
                    ViewUtils2.setTextViewVisibility(toggleTextView, if (!state.showToggle) View.GONE else View.VISIBLE)
                }
            }
        }
    }

    companion object {
        @JvmField
        val captionMarginPx: Int = if (CaptionSizeExperiment.isEnabled()) {
            DimenUtils3.toPx(DpConverter.dp(12))
        } else {
            UnitConverter.dpToPx(16f, AppContextHolder.getApplication()).toInt()
        }

        @JvmField
        val captionBottomOffsetPx: Int = UnitConverter.dpToPx(72f, AppContextHolder.getApplication()).toInt()

        @JvmField
        val landscapeMaxWidthPx: Int = DimenUtils3.toPx(DpConverter.dp(406))

        @JvmField
        val captionSpacingPx: Int = DimenUtils3.toPx(DpConverter.dp(6))

        // Tux font style picked from the caption font-size setting
        @JvmStatic
        fun getTuxFontSize(): Int {
            // Maps the setting value to a Tux font style: 2 gives 103, 3 gives 33, 1 gives 43, and
            // any other value gives 53.
            val fontMode = CaptionFontSizeSetting.fontMode
            if ((fontMode.value as Number).toInt() == 2) {
                return 103
            }
            if ((fontMode.value as Number).toInt() == 3) {
                return 33
            }
            if ((fontMode.value as Number).toInt() == 1) {
                return 43
            }
            return 53
        }
    }
}
