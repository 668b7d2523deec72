/*
 * Draws the media picker's 48dp top bar: a close icon, a centered title and, depending on config,
 * a side toggle or an archive icon. PickerContent also owns an album panel composed below the bar.
 * Layout callbacks write measured sizes and bounds into remembered state, and those values feed
 * the title padding and the panel's height cap on the next composition. The panel's open state is
 * two flags: one sets the height animation target, the other keeps the panel composed until a
 * collapse finishes.
 */
package app.ui

import android.view.View

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel

import kotlin.math.roundToInt

@Composable
internal fun PickerContent(
    model: SocialMediaPickerViewModel,
    modifier: Modifier,
    maxHeight: Dp,
    viewModel: SocialMediaPickerViewModel,
    onClose: () -> Unit,
) {
    val density = LocalDensity.current
    // Despite its name, this holds the album panel's measured height in pixels, written by the
    // panel's onGloballyPositioned; 0 means not yet measured.
    val tabIndex = remember { mutableIntStateOf(0) }
    val expandedHeightDp = remember {
        // Converts that pixel height to dp lazily, so readers recompose only when the converted
        // value changes.
        derivedStateOf { with(density) { tabIndex.intValue.toDp() } }
    }
    // Bar bounds relative to the compose root and to the window, refreshed on every layout pass of
    // the bar and null before the first one.
    val storyHeightResult = remember { mutableStateOf<IntRect?>(null) }
    val titleHeightResult = remember { mutableStateOf<IntRect?>(null) }

    val view: View = LocalView.current
    val density2 = LocalDensity.current
    // Space below the bar is the view's visible height minus the bar's bottom edge in the window,
    // both in dp. For example, a 2100px visible area with the bar ending at 300px at density 3
    // gives 700dp - 100dp = 600dp. A view that is not visible counts as 0.
    val titleBarTop = run {
        val rect = android.graphics.Rect()
        val topInsetFromRoot = if (view.getGlobalVisibleRect(rect)) rect.height() else 0
        with(density2) { topInsetFromRoot.toDp() - (titleHeightResult.value?.bottom ?: 0).toDp() }
    }
    // With maxHeight 800dp the 80% cap is 640dp, so the 600dp above wins.
    val edgeLimitHeightDp = minOf(titleBarTop, maxHeight * 0.8f)

    // isDrawerHidden sets where the animation heads, while isDrawerVisible decides whether the
    // panel is composed at all.
    var isDrawerHidden by remember { mutableStateOf(false) }
    val isDrawerVisible = remember { mutableStateOf(false) }
    // Hidden collapses to zero; otherwise the measured panel height, or the capped height before it is measured.
    val targetHeightDp = if (isDrawerHidden) {
        0.dp
    } else {
        if (tabIndex.intValue == 0) edgeLimitHeightDp else expandedHeightDp.value
    }
    // Once a collapse to 0dp finishes, the listener removes the panel, so it stays on screen for
    // the whole 500ms close.
    val animatedHeight = animateDpAsState(
        targetValue = targetHeightDp,
        animationSpec = tween(durationMillis = 500),
        label = "",
        finishedListener = {
            if (isDrawerHidden) {
                isDrawerVisible.value = false
            }
        }
    )
    val toggleWidthPx = remember { mutableIntStateOf(0) }
    val closeWidthPx = remember { mutableIntStateOf(0) }

    Column(modifier = modifier.height(48.dp)) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .background(MediaPainter.backgroundColor(), RectangleShape)
                .height(48.dp)
                .onGloballyPositioned { coordinates ->
                    storyHeightResult.value = coordinates.boundsInRoot().toLayoutResult()
                    titleHeightResult.value = coordinates.boundsInWindow().toLayoutResult()
                }
        ) {
            val titleAreaUIConfig = viewModel.config.titleAreaUIConfig
            if (!(titleAreaUIConfig?.hideCloseButton ?: false)) {
                MediaIcon(
                    imageVector = IconSet2.close,
                    contentDescription = "Close",
                    modifier = Modifier.padding(start = 16.dp)
                        .align(Alignment.CenterStart)
                        .clickable { onClose() }
                        .onGloballyPositioned { closeWidthPx.intValue = it.size.width },
                    tint = MediaTheme.colors().textPrimary(),
                    width = 24.dp,
                    height = 24.dp
                )
            }

            // The title keeps clear of the widest side button on both sides.
            val sideWidthPx = maxOf(closeWidthPx.intValue, toggleWidthPx.intValue)
            // Padding is the larger side width, converted with pxToDp, plus 12dp on each side. For
            // example, a 72px close icon and a 120px toggle at density 3 give 40dp + 12dp = 52dp.
            PickerTitle(
                viewModel,
                isDrawerHidden,
                Modifier.align(Alignment.Center)
                    .height(36.dp)
                    .background(MediaTheme.colors().backgroundSecondary(), RoundedCornerShape(18.dp))
                    .padding(horizontal = pxToDp(sideWidthPx) + 12.dp),
                {
                    // Tapping the title toggles the panel. When it is shown, the tap starts the
                    // collapse; otherwise it composes the panel and restores the open target
                    // height.
                    if (isDrawerVisible.value) {
                        isDrawerHidden = true
                    } else {
                        isDrawerHidden = false
                        isDrawerVisible.value = true
                    }
                }
            )

            // Only the TOP_TOGGLE style shows the tabs; a click anywhere on them flips the AI live
            // switch through the model.
            if (model.config.aiLiveSwitchStyle == AiLiveSwitchStyle.TOP_TOGGLE) {
                PickerTabs(
                    model = model,
                    modifier = Modifier.padding(end = 12.dp)
                        .align(Alignment.CenterEnd)
                        .clickable { model.toggleAiLiveSwitch() }
                        .onGloballyPositioned { toggleWidthPx.intValue = it.size.width }
                )
            }
        }

        if (isDrawerVisible.value) {
            // Picking an album selects it on the view model and then collapses the panel, and the
            // panel's dismiss callback collapses it too.
            PhotoGridPanel(
                storyHeightResult.value,
                edgeLimitHeightDp,
                animatedHeight.value,
                model,
                { album ->
                    viewModel.selectAlbum(album)
                    isDrawerHidden = true
                },
                { isDrawerHidden = true },
                Modifier.onGloballyPositioned { tabIndex.intValue = it.size.height }
            )
        }
    }
}

/**
 * A simpler bar with a fixed title and no panel; it adds an archive icon only for the TOP_BAR_ICON
 * entrance.
 */
@Composable
fun PickerTopBar(
    modifier: Modifier,
    title: String,
    onClose: () -> Unit,
    model: SocialMediaPickerViewModel,
) {
    val context = LocalContext.current
    Box(
        modifier = modifier.fillMaxWidth()
            .background(MediaPainter.backgroundColor(), RectangleShape)
            .height(48.dp)
    ) {
        val titleAreaUIConfig = model.config.titleAreaUIConfig
        if (!(titleAreaUIConfig?.hideCloseButton ?: false)) {
            MediaIcon(
                imageVector = IconSet2.close,
                contentDescription = "Close",
                modifier = Modifier.padding(start = 16.dp)
                    .align(Alignment.CenterStart)
                    .clickable { onClose() },
                tint = MediaTheme.colors().textPrimary(),
                width = 24.dp,
                height = 24.dp
            )
        }

        TextComposable(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = MediaTheme.colors().textPrimary(),
            style = MediaTheme.typography().title
        )

        // Keyed on Unit, so this runs once each time the bar enters composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            model.onTopBarShown()
        }
        // The experiment flag is read once and kept for this composition's lifetime.
        val iconSet = remember {
            if (ExperimentFlag2.isEnabled()) IconSet2.archiveExperimental else IconSet2.archive
        }
        if (model.getStoryUploadConfig().entranceType == EntranceType.TOP_BAR_ICON) {
            MediaIcon(
                imageVector = iconSet,
                contentDescription = "Archive",
                modifier = Modifier.padding(end = 16.dp)
                    .align(Alignment.CenterEnd)
                    .clickable { model.openStoryArchive() }
                    .onGloballyPositioned { coordinates ->
                        model.onArchiveIconPositioned(context, coordinates)
                    },
                tint = MediaTheme.colors().iconSecondary(),
                width = 24.dp,
                height = 24.dp,
                false
            )
            // Placed inside the branch, this runs again whenever the icon re-enters composition
            // after the entrance type changes.
            LaunchedEffect(Unit) {
                model.onArchiveEntranceShown()
            }
        }
    }
}

/**
 * Rounds each float edge to the nearest integer, e.g. left 12.4 becomes 12 and right 80.5 becomes
 * 81.
 */
internal fun Rect.toLayoutResult(): IntRect {
    return IntRect(
        left.roundToInt(),
        top.roundToInt(),
        right.roundToInt(),
        bottom.roundToInt()
    )
}
