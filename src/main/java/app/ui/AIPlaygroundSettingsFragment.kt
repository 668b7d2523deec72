/*
 * Shows an aspect ratio selector and a duration selector and applies state changes to their views.
 * When the activity is created, it binds state first and then configures both selectors. Each
 * configure step adds segments, preselects one and reports that index through the callback before
 * it attaches a listener. After that, user picks go through the listener objects to selectRatio or
 * updateDuration, plus a mobAction event name. Which layout each selector gets depends on how many
 * items it has: none hides the row, one shows plain text, and more gives a control that opens when
 * tapped.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AIPlaygroundSettingsFragment :
    BaseFragment<AIPlaygroundSettingsStates, AIPlaygroundSettingsActions>() {

    /**
     * Each view is looked up by id through viewValue and can be null, so every use below checks
     * for null first.
     */
    private val durationLabelView by viewValue<TuxTextView>(AIPlaygroundSettingsViewIds.DURATION_LABEL)
    private val durationHintView by viewValue<TuxTextView>(AIPlaygroundSettingsViewIds.DURATION_HINT)

    private val aspectRatioTitleView by viewValue<View>(AIPlaygroundSettingsViewIds.ASPECT_RATIO_TITLE)
    private val aspectRatioIconView by viewValue<TuxIconView>(AIPlaygroundSettingsViewIds.ASPECT_RATIO_ICON)
    private val aspectRatioSelector by viewValue<SegmentedControl>(AIPlaygroundSettingsViewIds.ASPECT_RATIO_SELECTOR)
    private val aspectRatioValueText by viewValue<TuxTextView>(AIPlaygroundSettingsViewIds.ASPECT_RATIO_VALUE_TEXT)
    private val aspectRatioContainerView by viewValue<View>(AIPlaygroundSettingsViewIds.ASPECT_RATIO_CONTAINER)

    private val durationContainerView by viewValue<View>(AIPlaygroundSettingsViewIds.DURATION_CONTAINER)

    private val generateIconView by viewValue<TuxIconView>(AIPlaygroundSettingsViewIds.GENERATE_ICON)

    private val durationSegments by viewValue<SegmentedControlV2>(AIPlaygroundSettingsViewIds.DURATION_SEGMENTED_CONTROL)

    private val durationValueText by viewValue<TuxTextView>(AIPlaygroundSettingsViewIds.DURATION_VALUE_TEXT)

    private val durationActionView by viewValue<View>(AIPlaygroundSettingsViewIds.DURATION_ACTION)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // The view is inflated without attaching it to the container and is cast to ViewGroup to
        // match the return type.
        return ViewUtils.inflate(inflater, R.layout.k_, container, false) as ViewGroup
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // If tryLoad yields null, nothing changes, so the generate icon keeps whatever visibility
        // it had last.
        bindState(stateHolder(), { it.shrinkGenerateButtonInImageState }) {
            val event = it.tryLoad() ?: return@bindState

            when(event){
                AIToolAnimationEvent.Collapse->{
                    generateIconView?.isVisible = false
                }
                AIToolAnimationEvent.Expand->{
                    generateIconView?.isVisible = true
                }
            }

        }

        observeProperty(stateHolder(),
            { it.selectedGenerationType },
            expectedState = Lifecycle.State.STARTED){
        }

        observeProperty(stateHolder(),
            { it.aspectRatioState },
            expectedState = Lifecycle.State.STARTED){
        }

        observeProperty(stateHolder(),
            { it.durationState },
            expectedState = Lifecycle.State.STARTED){
        }


        // True dims the aspect ratio row to 0.62 alpha and false restores full opacity; a null
        // load leaves the current alpha as it is.
        bindState(stateHolder(), {it.collapseAspectRatio}){
            val value = it.tryLoad()?:return@bindState
            if(value){
                aspectRatioContainerView?.alpha = 0.62f
            }else{
                aspectRatioContainerView?.alpha = 1f
            }
        }

        // Both steps call their actions callback with an initial index, so the aspect ratio is
        // reported before the duration.
        configureAspectRatioSelector()
        configureDurationSelector()
    }

    private fun configureDurationSelector() {
        // If there is no sceneContext, nothing is configured and the duration views keep the state
        // they were inflated with.
        val context = sceneContext ?: return
        val durationTitle = durationContainerView
        val durationTab = durationActionView
        val trailingIcon = generateIconView
        val segmentedControl = durationSegments
        val durationValue = durationValueText

        val items = i2vGetDurationItems(context)


        // One callback serves both the preselection below and the listener, so both paths reach
        // updateDuration with the same index.
        val durationSelectedCallback: (Int) -> Unit = { index ->
            actions().updateDuration.invoke(index)
        }

        // When there are no items, the title and tab are hidden and the method returns before any
        // segment is added, so updateDuration is never called.
        if (items.isEmpty()) {
            if (durationTitle != null) {
                ViewUtils.setVisibility(View.GONE, durationTitle)
            }
            if (durationTab != null) {
                ViewUtils.setVisibility(View.GONE, durationTab)
            }
            return
        }

        if (items.size == 1) {
            // A single option cannot be switched, so show it as plain text
            durationTab?.isEnabled = false

            // The control is disabled and hidden, and the animator goes from its previous
            // visibility to GONE.
            segmentedControl?.let {
                it.isEnabled = false
                val oldVisibility = it.visibility
                it.visibility = View.GONE
                ViewVisibilityAnimator.animateVisibility(oldVisibility, View.GONE, it)
            }

            if (durationValue != null) {
                ViewUtils.setVisibility(View.VISIBLE, durationValue)
            }

            // The chevron is set to point down and hidden, so the single value shows as plain text
            // with no expand hint.
            trailingIcon?.let {
                ViewUtils.setVisibilityAnimated(it, View.GONE)
                it.setIconRes(R.raw.icon_chevron_down_thin)
            }
        } else if (durationTab != null) {

            // Tapping the tab only opens the selector: the value text is hidden, and the control
            // and an up chevron are shown.
            ViewUtils.bindAction(View.OnClickListener {
                durationValue?.isVisible = false
                segmentedControl?.visibility = View.VISIBLE
                trailingIcon?.let {
                    it.visibility = View.VISIBLE
                    it.setIconRes(R.raw.icon_chevron_up)
                }
            }, durationTab)

        }

        // With a single item, the hidden control still gets its segment and a preselection below,
        // so updateDuration is still called with index 0.
        val durationSegmentsControl = segmentedControl ?: return


        durationSegmentsControl.setSize(TabSize.SMALL)
        durationSegmentsControl.setWidthRule(SegmentWidthRule.FixedWidth)
        durationSegmentsControl.setVariant(TabVariant.RECTANGLE)
        durationSegmentsControl.setMaterial(TabMaterial.THICK)

        // Segments are added in list order, so a segment index is the same as its index in items.
        items.forEach { durationSegmentsControl.addSegment(tabItem = it) }


        if (EpAiModelUpgradeGate.isEnabled()) {
            // Preselect the segment whose title matches the current model version label
            val durationLabel = durationSegmentsControl.context.getString(
                R.string.nh4,
                AiModelVersionHolder.getModelVersion().toString()
            )

            // Every title that matches selects its segment and fires the callback, so the last
            // match wins. If nothing matches, no segment is preselected and updateDuration is not
            // called.
            items.forEachIndexed { index, tabItem ->
                if(tabItem.title == durationLabel) {
                    durationSegmentsControl.setSelectedAt(index)
                    durationSelectedCallback(index)
                }
            }
        } else if (items.isNotEmpty()) {
            // Items cannot be empty here, so the first segment is selected and index 0 is
            // reported.
            durationSegmentsControl.setSelectedAt(0)
            durationSelectedCallback.invoke(0)
        }

        // The listener is attached after preselection, so the initial choice is reported without a
        // mobAction event.
        durationSegmentsControl.setOnSelectedChangeListener(DurationSelectListener(durationSelectedCallback, this))
    }

    private fun configureAspectRatioSelector() {
        val aspectRatioTitle = aspectRatioTitleView
        val aspectRatioTab = aspectRatioContainerView
        val aspectRatioIcon = aspectRatioIconView


        val segmentedControl = aspectRatioSelector
        val aspectRatioValue = aspectRatioValueText


        // These items are TitleSegment values; their count decides whether the row is hidden or
        // gets a tappable selector.
        val items = i2vGetAspectRatioItems()


        val aspectRatioSelectedCallback:(Int)->Unit = { index ->
            actions().selectRatio.invoke(index)
        }

        // Unlike the duration path this does not return, but the else branch is skipped, so no
        // segment or listener is set up.
        if (items.isEmpty()) {
            if (aspectRatioTitle != null) {
                ViewUtils.setVisibility(View.GONE, aspectRatioTitle)
            }

            if (aspectRatioTab != null) {
                ViewUtils.setVisibility(View.GONE, aspectRatioTab)
            }

        }else {
            if (aspectRatioTab != null) {
                ViewUtils.bindAction(View.OnClickListener {
                    aspectRatioValue?.isVisible = false
                    segmentedControl?.visibility = View.VISIBLE
                    aspectRatioIcon?.let {
                        it.visibility = View.VISIBLE
                        it.setIconRes(R.raw.icon_chevron_up)
                    }
                }, aspectRatioTab)

            }


            // A single text size is computed for every segment; it is null when no item has a
            // subtitle or no size fits.
            val segmentedControlTextSize = resolveSegmentedControlTextSizeDp(items)

            segmentedControl?.let {

                it.setSize(SegmentSize.SMALL)
                it.setWidthRule(WidthRule.FIXEDWIDTH)
                it.setVariant(SegmentVariant.RECTANGLE)

                it.setMaterial(MaterialStyle.THICK)
                // Each item is rebuilt as a TitleSegment with the same fields plus the shared
                // title size.
                items.forEach { data ->
                    it.addSegment(
                        segment = TitleSegment(
                            title = data.title,
                            subtitle = data.subtitle,
                            leadingIcon = data.leadingIcon,
                            trailingIcon = data.trailingIcon,
                            enabled = data.enabled,
                            titleTextSizeDp = segmentedControlTextSize
                        )
                    )
                }

                // Items cannot be empty in this branch, so the first ratio is selected and index 0
                // goes to selectRatio.
                if (items.isNotEmpty()) {
                    it.setSelectedAt(0)
                    aspectRatioSelectedCallback.invoke(0)
                }
            }

            // The listener is set after preselection, so only later user picks produce the aspect
            // ratio click event.
            segmentedControl?.setOnSelectedChangeListener(AspectRatioSelectListener(aspectRatioSelectedCallback, this))
        }
    }

    // Largest text size (in dp) at which the longest subtitle still fits into one segment
    private fun resolveSegmentedControlTextSizeDp(items: List<TitleSegment>): Float? {
        // The longest subtitle is picked by character count, and the first wins on a tie; with no
        // subtitles there is nothing to measure, so the result is null.
        val longestSubtitle = items.mapNotNull { it.subtitle }.maxByOrNull { it.length } ?: return null
        val textMeasure = TypefaceBuilder()
        textMeasure.setFontWeight(41)
        // Padding and spacing both use 28 dp converted to pixels.
        val textPaddingPx = DimensionUtils.toPx(DpConverter.dp(28))
        val itemSpacingPx = DimensionUtils.toPx(DpConverter.dp(28))
        // Available width per segment: for example, a 1080 px screen with 84 px padding, 84 px
        // spacing and three items gives 996 / 3 − 84 = 248 px.
        val unitWidthPx = (ScreenUtils.getScreenWidth() - textPaddingPx) / items.size - itemSpacingPx
        var testSizePx = DpConverter.dp(15)

        // Sizes are tried from 15 dp downward in 1 dp steps. The first one that fits is returned
        // in dp, for example 39 px at density 3 gives 13. If no positive size fits, for instance
        // when the unit width is negative, the loop ends and returns null.
        while(testSizePx > 0f) {
            textMeasure.setTextSize(testSizePx)
            val measuredTextWidth = textMeasure.measureText(longestSubtitle)
            if(measuredTextWidth <= unitWidthPx) {
                return testSizePx / DpUtils.density()
            }
            testSizePx -= DpConverter.dp(1)
        }

        return null
    }


}
