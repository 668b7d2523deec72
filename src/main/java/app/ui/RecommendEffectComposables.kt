/*
 * Draws a bottom sheet with a horizontal carousel of recommended effects, a fixed selection frame,
 * a name label for the chosen effect and a five-dot page indicator. drawEffectSheet owns the
 * mutable state shared by several LaunchedEffect coroutines: the selected name, the visible range,
 * the centre and edge indexes, the exposure job, the sheet visibility and the indicator
 * visibility. It passes that state to helpers such as collectCenteredItem, scrollToFocusedItem and
 * selectEffect. Thumbnails and clear or close icons call a common onSelect(index, fromUser,
 * source), which is routed into selectEffect. drawEffectContent animates alpha and scale and
 * reports indexes that newly come into view through onEvent.
 */
package app.ui

import android.util.Size
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeDefaults
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.gamora.editor.recommendeffect.net.RecommendEffectItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object RecommendEffectComposables {

    /* Page indicator under the carousel; the dot pattern depends on the selected position */
    @JvmStatic
    @Composable
    fun drawEffectRow(
        state: CarouselUIState,
        modifier: Modifier,
        visible: Boolean,
        onClick: () -> Unit
    ) {
        // Remembered so the same transition object is reused across recompositions. The indicator
        // fades in over 200 ms while shrinking from 1.5x to normal size.
        val enter = remember {
            fadeIn(tween(200)) + scaleIn(tween(200), initialScale = 1.5f)
        }
        // tween(200, 100) delays the exit by 100 ms, then fades out while growing to 1.5x.
        val exit = remember {
            fadeOut(tween(200, 100)) + scaleOut(tween(200, 100), targetScale = 1.5f)
        }

        Column(modifier) {
            // Branches are tried from top to bottom, so literal indexes beat the size-based ones
            // on short lists. With 5 items, index 3 equals size - 2 but hits the `3` branch first
            // and yields [1,1,1,0,2]. Index -1 (nothing selected) gives the same pattern as index
            // 2, and any other middle index falls into else.
            val dotStates: List<Int> = when (state.selectedIndex) {
                -1 -> listOf(1, 1, 0, 1, 2)
                0 -> listOf(0, 1, 1, 1, 2)
                1 -> listOf(1, 0, 1, 1, 2)
                2 -> listOf(1, 1, 0, 1, 2)
                3 -> listOf(1, 1, 1, 0, 2)
                state.items.size - 2 -> listOf(2, 1, 1, 0, 1)
                state.items.size - 1 -> listOf(2, 1, 1, 1, 0)
                else -> listOf(2, 1, 1, 0, 2)
            }

            // The same modifier is applied to both the Column and the EffectIndicator inside it.
            AnimatedVisibility(visible, enter = enter, exit = exit) {
                EffectIndicator(modifier, onClick, dotStates)
            }
        }
    }

    /* Main composable for the effect sheet UI */
    @JvmStatic
    @Composable
    fun drawEffectSheet(
        state: CarouselUIState,
        modifier: Modifier,
        onEffectSelected: (String, Int) -> Unit,
        onEvent: (String, Int) -> Unit,
        onSettled: () -> Unit,
        onDismiss: () -> Unit
    ) {
        // The 52 dp item size is used for pixel-based settle detection; the 50 dp width is only
        // used to centre one item on screen.
        val itemSize = 52.dp
        val itemSizePx = with(LocalDensity.current) { itemSize.toPx() }

        val itemWidth = 50.dp
        // Tenth of an item in pixels; at density 2.0, 52 dp is 104 px, giving a threshold of 10.4
        // px.
        val settleThreshold = itemSizePx / 10

        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()

        // Remembered holders shared by the effect coroutines and callbacks below; writing them
        // from a coroutine triggers recomposition.
        val selectedName = remember { mutableStateOf("") }
        val visibleRange = remember { mutableStateOf(Pair(-1, -1)) }
        val sheetShown = remember { mutableStateOf(false) }
        val centerIndex = remember { mutableStateOf(0) }
        val startIndex = remember { mutableStateOf(0) }
        val endIndex = remember { mutableStateOf(0) }
        // Holds at most one exposure-reporting coroutine; launchEffectJob cancels and replaces it.
        val effectJob = remember { mutableStateOf<Job?>(null) }
        val visibility = remember { mutableStateOf(EffectVisibility.HIDE) }
        val indicatorVisible = remember { mutableStateOf(true) }

        // Horizontal padding that centres one item on the screen
        val sidePadding = (LocalConfiguration.current.screenWidthDp.dp - itemWidth) / 2
        // Negative pixel padding used as the scroll offset. On a 360 dp screen, sidePadding is
        // (360 - 50) / 2 = 155 dp; at density 2.0 that gives offset -310.
        val offset = (with(LocalDensity.current) { sidePadding.toPx() } * -1).toInt()

        // Alpha starts at 0, so the carousel is invisible until animateSheetTransform changes
        // these values for a new visibility.
        val alpha = remember { mutableStateOf(0.0f) }
        val scale = remember { mutableStateOf(1.0f) }

        // Keyed on visibility.value, so each visibility change cancels the running animation
        // coroutine and starts a new one.
        LaunchedEffect(visibility.value) {
            animateSheetTransform(visibility, scale, alpha)
        }

        LaunchedEffect(visibility.value) {
            syncIndicatorVisibility(visibility, indicatorVisible)
        }

        // listState is remembered, so this key never changes and the collector runs for the whole
        // lifetime of the composable.
        LaunchedEffect(listState) {
            collectScrollEvents(listState, onEvent, visibility)
        }

        LaunchedEffect(listState) {
            collectCenteredItem(
                listState, onEffectSelected, centerIndex, selectedName, visibleRange, sheetShown,
                startIndex, endIndex, scope, effectJob, onEvent, visibility
            )
        }

        // Restarts whenever focusIndex changes, cancelling any scroll still in progress for the
        // previous focus.
        LaunchedEffect(state.focusIndex) {
            scrollToFocusedItem(state, scope, visibility, listState, offset, onDismiss, selectedName)
        }

        LaunchedEffect(listState) {
            collectSettleEvents(
                listState, itemSizePx, onSettled, settleThreshold, scope, effectJob, onEvent, visibility,
                startIndex, endIndex
            )
        }

        // Evaluated in the composition body rather than in an effect, so it runs again on every
        // recomposition while closeRequested stays true.
        if (state.closeRequested) {
            visibility.value = EffectVisibility.HIDE
            onDismiss.invoke()
        }

        // BottomCenter alignment places the carousel, the frame and the indicator along the bottom
        // edge.
        Box(modifier, contentAlignment = Alignment.BottomCenter) {
            // The lambdas send every selection into selectEffect and mirror the content's shown
            // flag and visible range into sheetShown and visibleRange.
            drawEffectContent(
                state,
                Modifier.fillMaxSize(),
                listState,
                offset,
                sidePadding,
                alpha.value,
                scale.value,
                visibility.value,
                { index, fromUser, source ->
                    selectEffect(
                        index, fromUser, source, onEffectSelected, scope, visibility, selectedName,
                        listState, offset, effectJob, onEvent
                    )
                },
                onEvent,
                { shown -> sheetShown.value = shown },
                { first, last -> visibleRange.value = Pair(first, last) }
            )

            // showIndicator controls whether the indicator exists at all; indicatorVisible only
            // drives its enter and exit animation.
            if (state.showIndicator) {
                drawEffectRow(
                    state,
                    Modifier.wrapContentSize(),
                    indicatorVisible.value
                ) {
                    handleIndicatorClick(
                        state, scope, visibility, selectedName, listState, offset, effectJob, onEvent
                    )
                }
            }
        }
    }

    /* Clickable thumbnail of a recommended effect */
    @JvmStatic
    @Composable
    fun drawEffectItem(
        item: RecommendEffectItem,
        size: Dp,
        index: Int,
        onSelect: (Int, Boolean, String) -> Unit
    ) {
        // Every tap reports fromUser = true with source "click", together with the item's position
        // in the list.
        Box(Modifier.wrapContentSize()) {
            // The background is drawn with the same rounded shape before clip, and clickable comes
            // after clip, so the ripple stays inside the rounded corners.
            RemoteImage(
                UrlImageModel(item.iconUrl),
                null,
                Modifier
                    .background(EffectTheme.colors.surface, RoundedCornerShape(8.dp))
                    .size(size)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onSelect(index, true, "click") },
                contentScale = ContentScale.Crop
            )
        }
    }

    /* Button that clears the current effect */
    @JvmStatic
    @Composable
    fun drawIcon(
        size: Dp,
        onSelect: (Int, Boolean, String) -> Unit
    ) {
        // Index -1 means no effect; it matches the -1 branch of the indicator pattern and the
        // missing name label for non-positive indexes.
        Box(
            Modifier
                .size(size)
                .clickable { onSelect(-1, true, "click") }
                .background(EffectTheme.colors.surface, RoundedCornerShape(8.dp))
        ) {
            ThemedIcon(
                EffectIcons.clear,
                "Icon",
                Modifier.align(Alignment.Center).size(32.dp),
                EffectTheme.colors.icon
            )
        }
    }

    /* Cancels the running job and starts a new one in the given scope */
    @JvmStatic
    fun launchEffectJob(
        scope: CoroutineScope,
        job: MutableState<Job?>,
        onEvent: (String, Int) -> Unit,
        visibility: MutableState<EffectVisibility>
    ) {
        // Cancelling first keeps only one exposure job alive per state holder; cancel(null) uses
        // the default cancellation cause.
        val value = job.value
        if (value != null) {
            value.cancel(null)
        }
        // The new job belongs to the given scope, so cancelling that scope also stops the report.
        job.value = scope.launch {
            reportEffectExposure(onEvent, visibility)
        }
    }

    /* Carousel of effects with selection frame and name label */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun drawEffectContent(
        state: CarouselUIState,
        modifier: Modifier,
        listState: LazyListState,
        offset: Int,
        sidePadding: Dp,
        alpha: Float,
        scale: Float,
        visibility: EffectVisibility,
        onSelect: (Int, Boolean, String) -> Unit,
        onEvent: (String, Int) -> Unit,
        onShownChanged: (Boolean) -> Unit,
        onVisibleRangeChanged: (Int, Int) -> Unit
    ) {
        // Snap flinging makes each fling come to rest aligned to an item.
        val flingBehavior = rememberSnapFlingBehavior(listState)

        // Stays 0 x 0 until the first layout pass reports a size.
        val containerSize = remember { mutableStateOf(Size(0, 0)) }
        val itemSize = remember { mutableStateOf(Size(0, 0)) }
        val fullyShown = remember { mutableStateOf(false) }
        // Both sets are mutated in place inside their MutableState; the reference never changes,
        // so adding or removing elements does not by itself trigger recomposition.
        val reportedIndexes = remember { mutableStateOf(LinkedHashSet<Int>()) }
        val visibleIndexes = remember { mutableStateOf(LinkedHashSet<Int>()) }

        // The listener runs when an animation ends and sets fullyShown to true only if the target
        // alpha was 1.0, so exposure reporting waits for a complete fade-in.
        val animatedAlpha = animateFloatAsState(
            alpha,
            tween(200),
            finishedListener = { fullyShown.value = alpha == 1.0f }
        )
        // Scaling is applied through graphicsLayer with an origin of (0.5, 1.0), so the sheet
        // grows and shrinks from its bottom centre.
        val animatedScale = animateFloatAsState(scale, tween(200))

        Box(
            modifier
                .onSizeChanged { containerSize.value = Size(it.width, it.height) }
                .graphicsLayer(
                    scaleX = animatedScale.value,
                    scaleY = animatedScale.value,
                    alpha = animatedAlpha.value,
                    transformOrigin = TransformOrigin(0.5f, 1.0f)
                )
        ) {
            // Providing null turns off the overscroll effect for the carousel.
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                EffectCarouselRow(
                    onVisibleRangeChanged, listState, onShownChanged, flingBehavior, state, sidePadding,
                    visibility, onEvent, onSelect, containerSize, itemSize, fullyShown, reportedIndexes,
                    visibleIndexes
                )
            }

            // Report items that became visible since the last pass
            if (fullyShown.value && visibility == EffectVisibility.SHOW) {
                // No events fire while reportedIndexes is empty, so the first pass only seeds the
                // set. Example: with reported {2,3,4} and visible {3,4,5}, "effect_show" fires
                // only for 5 and reported becomes {3,4,5}.
                for (index in visibleIndexes.value) {
                    if (reportedIndexes.value.isNotEmpty() && !reportedIndexes.value.contains(index)) {
                        onEvent("effect_show", index)
                    }
                }
                reportedIndexes.value.clear()
                reportedIndexes.value.addAll(visibleIndexes.value)
                // Emptied so EffectCarouselRow can refill it with the indexes seen before the next
                // pass.
                visibleIndexes.value.clear()
            }

            // The fixed 50 dp frame matches itemWidth; the side padding keeps the centred item
            // inside it.
            Box(
                Modifier
                    .border(2.5.dp, Color.White, RoundedCornerShape(8.dp))
                    .width(50.dp)
                    .height(50.dp)
                    .align(Alignment.BottomCenter)
            )

            // Shown only for indexes above 0, so both index 0 and -1 (cleared) have no label.
            if (state.selectedIndex > 0) {
                Box(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 58.dp)
                        .background(EffectTheme.colors.overlay, RoundedCornerShape(6.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
                        val name = ListProtector.get(state.items, state.selectedIndex).name
                        // Width is capped at 220 dp. The marquee runs at most 3 iterations, waits
                        // 1200 ms before starting and between runs, and leaves a 4 dp gap between
                        // copies of the text.
                        ThemedText(
                            name,
                            Modifier
                                .widthIn(0.dp, 220.dp)
                                .height(26.dp)
                                .padding(10.dp, 4.dp, 2.dp, 4.dp)
                                .align(Alignment.CenterVertically)
                                .basicMarquee(
                                    3,
                                    MarqueeAnimationMode.Immediately,
                                    1200,
                                    1200,
                                    MarqueeSpacing(4.dp),
                                    MarqueeDefaults.Velocity
                                ),
                            EffectTheme.colors.onOverlay,
                            EffectTheme.typography.label,
                            maxLines = 1
                        )
                        Spacer(Modifier.width(2.dp))
                        // The close icon uses the same -1 index as the clear button but reports
                        // "close" as its source.
                        ThemedIcon(
                            EffectIcons.close,
                            "Icon",
                            Modifier.size(14.dp).clickable { onSelect(-1, true, "close") },
                            EffectTheme.colors.onOverlay
                        )
                        Spacer(Modifier.width(6.dp))
                    }
                }
            }
        }
    }
}
