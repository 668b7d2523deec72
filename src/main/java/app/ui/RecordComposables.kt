/*
 * Builds the Compose UI for a recording screen: an animated overlay for a shoot button, a
 * right-aligned centre toolbar, a top bar with an optional close button and title, and the themed
 * screen root. Each composable reads a view-state object (BottomViewState, CenterViewState,
 * TopViewState or RecordViewModelState) and sends clicks back through that object's callbacks.
 * RenderIfVisible collects a toolbar item's state flow and draws the item only while that state
 * reports it is visible.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.social.creation.record.viewmodel.RecordViewModel
import com.ss.android.ugc.aweme.social.creation.record.viewmodel.RecordViewModelState
import com.ss.android.ugc.tiktok.lite.R
import record.RecordScreenConfig

@Composable
fun ShowRecordOverlay(modifier: Modifier, shootButton: BottomViewState) {
    // When there is no shoot button renderer, the function returns before emitting the Box, so no
    // space is laid out for the overlay.
    val renderer = shootButton.shootButton ?: return

    Box(modifier = modifier) {
        // AnimatedContent is keyed on the renderer instance, so replacing it with a different
        // renderer cross-fades the old and new content, while an equal renderer does not animate.
        AnimatedContent(
            targetState = renderer,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
        ) { target ->
            RenderIfVisible(target)
        }
    }
}

@Composable
fun CenterToolbar(centerState: CenterViewState, alpha: Float = 0f, visible: Boolean = false) {
    val context = LocalContext.current
    val topOffset = UnitUtils.dpToPx(alpha, context)

    // Compose padding rejects negative values, so coerceAtLeast(0) keeps a negative converted
    // offset from throwing.
    Box(modifier = Modifier.fillMaxSize().padding(top = topOffset.coerceAtLeast(0).dp)) {
        // The status bar height is only added when the screen config asks for it.
        val statusBarHeight = if (RecordScreenConfig.screenConfig?.isImmersive() == true) {
            ScreenUtils.getStatusBarHeight(context)
        } else {
            0
        }

        // The column is pinned to the top end and stacks items right-aligned below the status bar
        // plus 12, so a status bar value of 24 gives 36dp of top padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopEnd)
                .padding(top = (statusBarHeight + 12).coerceAtLeast(0).dp),
            horizontalAlignment = Alignment.End,
        ) {
            val items = centerState.toolbar.items
            // Hidden items are dropped before layout, so they take no space and the remaining
            // items keep their list order.
            items.filter { it.visibility.isVisible }.forEach { item ->
                Row(
                    modifier = Modifier.wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the label fades with the visible flag, while the item's renderer below
                    // is always drawn.
                    AnimatedVisibility(
                        visible = visible,
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        ToolbarItemLabel(item)
                    }
                    // Clicks report the item to centerState.onItemClick, but they take effect only
                    // where render applies the modifier it receives.
                    item.renderer.render(item.state, Modifier.clickable { centerState.onItemClick(item) })
                }
            }
        }
    }
}

@Composable
fun RecordCenterView(state: RecordViewModelState, modifier: Modifier) {
    Box(modifier = modifier.fillMaxSize()) {
        val centerState = state.centerViewState
        // The toolbar fades in and out over 250ms as toolbarState becomes non-null or null, and
        // CenterToolbar gets its default alpha and visible values, so its labels stay hidden.
        val hasToolbar = centerState.toolbarState != null

        AnimatedVisibility(
            visible = hasToolbar,
            enter = fadeIn(animationSpec = tween(250, easing = FastOutLinearInEasing)),
            exit = fadeOut(animationSpec = tween(250, easing = FastOutLinearInEasing)),
        ) {
            CenterToolbar(centerState)
        }
    }
}

@Composable
fun TopBar(modifier: Modifier, topViewState: TopViewState) {
    Box(modifier = modifier) {
        // The 56dp clickable box gives a larger touch target around the 24dp icon, placed at the
        // start edge.
        if (topViewState.showCloseButton) {
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clickable { topViewState.onClose() }
                    .align(Alignment.CenterStart),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.byv),
                    contentDescription = stringResource(R.string.b4q),
                    modifier = Modifier.size(24.dp),
                )
            }
        }
        topViewState.labelText?.let { labelText ->
            DesignText(
                text = labelText,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 71.dp),
                style = designTypography().title,
                color = designColors().textPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun RecordScreen(model: RecordViewModel, onBack: () -> Unit, onNext: () -> Unit) {
    RecordTheme(recordThemeColors()) {
        RecordContent(model)
    }
}

@Composable
fun RenderIfVisible(item: ToolbarItem<VisibleState>) {
    // rememberUpdatedState always exposes the latest item.state, and collectAsState then collects
    // whichever flow is current, restarting when a new flow instance arrives.
    val stateFlow by rememberUpdatedState(item.state)
    val collectedState by stateFlow.collectAsState()
    // When the state is not visible, nothing is emitted, so inside ShowRecordOverlay the content
    // fades out to empty.
    if (collectedState.isVisible()) {
        item.render(collectedState)
    }
}
