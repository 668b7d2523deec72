/*
 * Lays out the picker's bottom sheet header: an optional selector row with the album selector and
 * a confirm button, media-type tabs, and a bucket sheet that slides by an animated offset. The
 * album selector flips isExpanded, which picks the target offset. isBucketSheetShown keeps the
 * bucket sheet composed while it slides closed, and the animation's finish listener clears it.
 * Measured sizes feed back in: the selector row's height offsets the sheet's content, and the
 * sheet's own height becomes its collapsed offset.
 */
package app.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * The tab is 40dp tall with its label centred; when selected, a 2dp line is drawn along its bottom
 * edge behind the label, and the text switches from the secondary to the primary colour.
 */
@Composable
fun MediaTypeTab(text: String, selected: Boolean, modifier: Modifier) {
    val indicatorColor = PickerTheme.colors.contentPrimary
    var tabModifier = modifier.height(40.dp)
    if (selected) {
        // Underline marking the selected tab
        tabModifier = tabModifier.drawBehind {
            // The stroke is centred on y = size.height, so half of its width lies below the tab's
            // bounds.
            drawLine(
                color = indicatorColor,
                start = Offset(0f, size.height),
                end = Offset(size.width, size.height),
                strokeWidth = 2.dp.toPx(),
            )
        }
    }
    Box(modifier = tabModifier) {
        PickerText(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = PickerTheme.typography.label,
            color = if (selected) PickerTheme.colors.contentPrimary else PickerTheme.colors.contentSecondary,
        )
    }
}

@Composable
fun MediaPickerBottomSheetScaffold(
    modifier: Modifier,
    sheetHeight: Dp,
    viewModel: SocialMediaPickerViewModel,
) {
    // Kept separate from isExpanded so the bucket sheet can stay on screen while it animates back
    // after isExpanded turns false.
    var isExpanded by remember { mutableStateOf(false) }
    val isBucketSheetShown = remember { mutableStateOf(false) }
    // This is the collapsed position used before the bucket sheet is measured; for example, an
    // 800dp sheet gives 640 - 206 = 434dp.
    val collapsedOffset = sheetHeight * 0.8f - 206.dp
    val density = LocalDensity.current
    val bucketSheetHeightPx = remember { mutableIntStateOf(0) }
    // Converts the measured pixel height to dp with the density read at first composition; for
    // example, 1200px at density 3 gives 400dp.
    val bucketSheetHeight = remember { derivedStateOf { with(density) { bucketSheetHeightPx.intValue.toDp() } } }
    val selectorAreaSize = remember { mutableStateOf(IntSize.Zero) }
    // Fully expanded sits at the top; collapsed uses the measured sheet height once it is known
    val targetOffset = if (isExpanded) {
        0.dp
    } else if (bucketSheetHeightPx.intValue == 0) {
        collapsedOffset
    } else {
        bucketSheetHeight.value
    }
    // Slides toward the target over 500ms. When a run ends while collapsed, the sheet is removed;
    // if the user expanded it again in the meantime, isExpanded is true and the sheet stays.
    val animatedOffset = animateDpAsState(
        targetValue = targetOffset,
        animationSpec = tween(durationMillis = 500),
        label = "",
        finishedListener = {
            if (!isExpanded) {
                isBucketSheetShown.value = false
            }
        },
    )
    Column(
        modifier = modifier
            .background(sheetBackgroundColor(), RectangleShape)
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    ) {
        val stickySelectorAreaUIConfig = viewModel.config.stickySelectorAreaUIConfig
        if (stickySelectorAreaUIConfig != null) {
            // Its measured height is stored so the bucket sheet's content starts below this row;
            // without the row the size stays zero and the offset is 0.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .onSizeChanged { selectorAreaSize.value = it },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each click toggles expansion and marks the sheet as shown, so the sheet is
                // composed before it starts sliding.
                AlbumSelector(
                    viewModel = viewModel,
                    isExpanded = isExpanded,
                    onClick = {
                        isExpanded = !isExpanded
                        isBucketSheetShown.value = true
                    },
                )
                // Shown only for multi-select and only after the sheet is fully gone, since
                // isBucketSheetShown stays true until the collapse animation finishes.
                if (viewModel.config.selectorStrategy.maxSelectable > 1 && !isExpanded && !isBucketSheetShown.value) {
                    SelectionConfirmButton(viewModel, Modifier.height(32.dp))
                }
            }
        }
        // Tabs are only shown when there is more than one media type to pick from
        val mediaTabTypes = viewModel.getMediaTabTypes()?.takeIf { it.size > 1 }
        if (mediaTabTypes != null) {
            Row(modifier = Modifier.fillMaxWidth().height(40.dp)) {
                for (mediaType in mediaTabTypes) {
                    val title = when (mediaType) {
                        // Under the experiment, the combined tab's title comes from a string
                        // resource; otherwise it comes from the view model.
                        MediaType.IMAGE_AND_VIDEO ->
                            if (MediaPickerExperiment.isEnabled()) {
                                stringResource(R.string.d75)
                            } else {
                                viewModel.allMediaTabTitle
                            }
                        MediaType.IMAGE_ONLY -> stringResource(R.string.mn2)
                        MediaType.VIDEO_ONLY -> stringResource(R.string.yhv)
                    }
                    // The tabs split the row equally; a tab counts as selected when the view
                    // model's selectedMediaType equals its type, and a click forwards the type to
                    // selectMediaType.
                    MediaTypeTab(
                        title,
                        viewModel.selectedMediaType.value == mediaType,
                        Modifier.weight(1f).clickable { viewModel.selectMediaType(mediaType) },
                    )
                }
            }
        }
        if (isBucketSheetShown.value) {
            // A bucket click dispatches MediaBucketClicked and then collapses, while dismiss only
            // collapses; either way the sheet leaves once the animation ends, and its reported
            // height becomes the next collapsed target.
            MediaBucketSheet(
                collapsedOffset,
                animatedOffset.value,
                viewModel,
                onBucketClick = { bucket ->
                    viewModel.onAction(MediaBucketClicked(bucket))
                    isExpanded = false
                },
                onDismiss = { isExpanded = false },
                modifier = Modifier.onSizeChanged { bucketSheetHeightPx.intValue = it.height },
                contentOffset = IntOffset(0, selectorAreaSize.value.height),
            )
        }
    }
}
