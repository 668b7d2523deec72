/*
 * Builds the edit screen's overlay. renderEditLayer collects the share-row state and the top view
 * state, picks a top padding from isBelowHalfScreen, and stacks renderShareRow and
 * renderLayerContent in one Box. Each child returns without drawing when its own state is not
 * visible. The share row puts a weighted StatusCard first, then optional sections gated by feature
 * checks and by whether the share panel is available. The layer content puts the option list and
 * an optional hashtag text below a top padding taken from the layer's offset.
 */
package app.ui

import androidx.compose.foundation.layout.c
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.social.creation.edit.uiviewmodel.EditUILayerViewModel
import insets.BottomInsetRegistry

@Composable
fun renderShareRow(modifier: Modifier, rowState: ButtonState10) {
    if (!rowState.isVisible) return

    // Bottom padding in pixels: the registered provider's value when enabled, otherwise 11dp.
    val bottomPaddingPx = remember {
        if (FeatureFlags48.isEnabled()) {
            // A null provider falls through the elvis to the same 11dp fallback the disabled
            // branch uses.
            BottomInsetRegistry.provider?.bottomInsetPx() ?: MathUtils.roundToInt(DimensionUtils.dpToPx(11))
        } else {
            MathUtils.roundToInt(DimensionUtils.dpToPx(11))
        }
    }

    Row(
        modifier = Paddings.padding(
            c.LJ(modifier, 1.0f),
            12f,
            2f,
            12f,
            DensityScale.toDensityUnits(bottomPaddingPx)
        ),
        horizontalArrangement = AlignmentDefaults.spacedBy(12f),
        verticalAlignment = Alignment2.shareRowVerticalAlignment
    ) {
        // StatusCard and SectionContent both take weight 1 with fill, so when both are shown they
        // split the free width evenly; otherwise StatusCard takes all of it.
        StatusCard(rowState, Modifier.weight(1.0f, true))

        val shouldShowGroupChat = rowState.shouldShowGroupChat
        val hasPostedClickEvent = rowState.hasPostedClickEvent
        val platformType = rowState.platformType

        // The check is `!= true`, so a null hasPostedClickEvent counts as not posted and still
        // lets SectionContent show.
        if (hasPostedClickEvent != true &&
            MusicFeatureCheck.isEnabled() &&
            CommerceMusicCheck.isChecked(shouldShowGroupChat) &&
            platformType != 4 &&
            DeviceFeatureGate2.isSupported()) {
            SectionContent(rowState, Modifier.weight(1.0f, true))
        }

        StoryFeatureFlags2.isEnabled()

        // The banner needs all three conditions, and the share panel is looked up afresh on each
        // recomposition.
        val showMessageBanner = StoryFeatureFlags2.isEnabled() &&
            StoryFeatureFlags2.messageBannerEnabled &&
            IMSharePanelApi.getInstance().sharePanel().isAvailable()
        if (showMessageBanner) {
            MessageBanner(rowState, c.LJIIL(Modifier, 44f))
        }

        // This is checked separately from the banner, so the banner and the context text can both
        // appear in the same row.
        if (StoryFeatureFlags2.isEnabled() && StoryFeatureFlags2.isContextTextEnabled()) {
            if (IMSharePanelApi.getInstance().sharePanel().isAvailable()) {
                ContextTextSection(rowState, c.LJIIL(Modifier, 44f))
            }
        }
    }
}

@Composable
fun renderLayerContent(modifier: Modifier, layerState: TopViewState, viewModel: EditUILayerViewModel) {
    if (!layerState.isVisible) return

    val filledModifier = c.LJ(modifier, 1.0f)
    // Top padding follows the layer's offset, never going below zero.
    val topPadding = DensityScale.toDensityUnits(layerState.topOffsetPx).let { rawValue ->
        val contentStartDp = DimensionKt(rawValue)
        val minDp = DimensionKt(0f)
        val finalStart = if (contentStartDp < minDp) minDp else contentStartDp
        finalStart.value + 24.5f
    }

    Box(
        modifier = Paddings.padding(filledModifier, 0f, topPadding, 8f, 100f),
        contentAlignment = Alignment2.layerContentAlignment
    ) {
        renderOptionList(
            modifier = c.LJIIL(Modifier.align(Alignment2.optionListAlignment), 40f),
            viewState = layerState,
            viewModel = viewModel
        )

        val hashTagText = layerState.hashTagText
        // Only null skips the text; an empty string still composes a TextComposable.
        if (hashTagText != null) {
            val textModifier = Paddings.paddingSymmetric(
                Modifier.align(Alignment2.hashTagAlignment),
                horizontal = 71f
            )
            val textStyle = ThemeProvider.typography().hashTagStyle
            // Long hashtag text is cut at three lines.
            TextComposable(
                text = hashTagText,
                modifier = textModifier,
                color = ColorFactory.fromArgb(4294375158L),
                style = textStyle,
                maxLines = 3
            )
        }
    }
}

@Composable
fun renderEditLayer(viewModel: EditUILayerViewModel) {
    // Each new value of the share-row state recomposes the row with it.
    val rowState = viewModel.shareRowState.collectAsState()
    val layerState = StateObservers.observeAsState(viewModel.topViewStates())
    // This is evaluated once and kept, so it does not follow later size changes while the
    // composition lives.
    val halfScreen = remember { isBelowHalfScreen() }

    ComposeHost {
        // A half-screen layout pushes the content down 103.25; otherwise it is pushed down 261.5.
        val topPadding = if (halfScreen) 103.25f else 261.5f
        Box(modifier = Paddings.padding(c.LJ(Modifier, 1.0f), top = topPadding)) {
            // The Box draws the share row first, so the layer content is drawn over it wherever
            // the two overlap.
            renderShareRow(Modifier, rowState.value)
            renderLayerContent(Modifier, layerState.value, viewModel)
        }
    }
}
