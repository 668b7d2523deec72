/*
 * Builds a full-screen preview overlay: a dimmed black background holding a horizontal pager of
 * items, a top bar with a close button and page indicator, and a bottom row of action buttons.
 * PreviewContent measures both bars with onSizeChanged and passes their heights as Dp into
 * PreviewPager, so pages can account for the space the overlays cover. PreviewPager animates the
 * drag values held by PreviewState, writes them back after each composition, and forwards the
 * focused rect and the pager state to it. TappableBox routes pointer input through a
 * TapGestureState and draws with its transform. clampTransform and fitContentRect are pure
 * geometry helpers for zoom limits and for fitting content into a container.
 */
@file:JvmName("PreviewComposables")

package app.ui

import androidx.compose.foundation.layout.c
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewItem
import com.ss.android.ugc.tiktok.lite.R
import java.util.LinkedHashMap

/**
 * Shows a loading indicator centered inside 16dp padding over a box that takes its size from the
 * given modifier.
 */
@Composable
fun PreviewHeader(modifier: Modifier = Modifier) {
    // Swallows clicks so touches do not reach the content underneath.
    Box(
        modifier = c.LIZLLL(modifier)
            .clickable(interactionSource = null, indication = null) {},
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingIndicator(c.LJIIL(Modifier, 36f))
        }
    }
}

/**
 * Registers a [DefaultLifecycleObserver] that calls [onStarted]/[onStopped].
 */
@Composable
fun ObserveLifecycle(
    onStarted: () -> Unit,
    onStopped: () -> Unit,
) {
    // The observer captures the callbacks from the composition that created it, so new lambdas
    // take effect only when the lifecycle owner changes and the effect restarts.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                onStarted()
            }

            override fun onStop(owner: LifecycleOwner) {
                onStopped()
            }
        }
        // A lifecycle that is already started brings a newly added observer up to its current
        // state, so onStarted can fire right away.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose keeps it from outliving this composable or an old
            // owner.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Layers the pager under a column of overlays inside one box, so the bars draw on top of the
 * pages; the background and overlays share state.backgroundAlpha.
 */
@Composable
fun PreviewContent(
    state: PreviewState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onPrimaryAction: suspend () -> Unit = {},
    onSecondaryAction: suspend () -> Unit = {},
    onImageTapped: (TakoContentPreviewItem.Image) -> Unit = {},
) {
    Box(
        modifier = c.LIZLLL(modifier)
            .background(Color.Black.copy(alpha = state.backgroundAlpha), RectangleShape),
    ) {
        // Bar heights are in pixels and start at 0, so on the first frame the pager receives 0.dp
        // until onSizeChanged reports the measured heights.
        var topBarHeight by remember { mutableIntStateOf(0) }
        var bottomBarHeight by remember { mutableIntStateOf(0) }
        val density = LocalDensity.current
        // For example, 132 px at density 2.75 becomes 48.dp.
        val topBarHeightDp = with(density) { topBarHeight.toDp() }
        val bottomBarHeightDp = with(density) { bottomBarHeight.toDp() }

        PreviewPager(
            state,
            topBarHeightDp,
            bottomBarHeightDp,
            c.LIZLLL(Modifier).navigationBarsPadding().statusBarsPadding(),
            onDismiss,
        )

        // Overlays fade together with the background and hide completely while dismissing.
        Column(modifier = c.LIZJ.navigationBarsPadding().statusBarsPadding()) {
            PreviewTopBar(
                modifier = c.LJ(
                    Modifier
                        .onSizeChanged { topBarHeight = it.height }
                        .alpha(if (state.isDismissing) 0f else state.backgroundAlpha),
                    1.0f,
                ),
                containerColor = Color.Transparent,
                navigationIcon = { PreviewCloseButton(onClick = onDismiss) },
                title = { PreviewPageIndicator(state) },
            )

            Spacer(Modifier.weight(1f))

            // getOrNull yields null when currentPage is outside the list, for instance when it is
            // empty, and then no image button is shown.
            val currentItem = state.contentInfo.previewItems.getOrNull(state.currentPage)
            if (currentItem is TakoContentPreviewItem.Image && state.imageActionEnabled) {
                // The button appears only when the experiment returns exactly 1; the default
                // passed is 0.
                if (ExperimentValues.getInt(0, ImageActionExperiment::class.java) == 1) {
                    // Keyed on the item, so onImageActionShown runs once for each distinct image
                    // page shown and again after paging to another image.
                    LaunchedEffect(currentItem) {
                        state.onImageActionShown()
                    }
                    ImageActionButton(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .alpha(if (state.isDismissing) 0f else state.backgroundAlpha)
                            .padding(bottom = 8.dp),
                        onClick = { onImageTapped(currentItem) },
                    )
                }
            }

            Row(
                modifier = c.LJIJI(
                    c.LJ(
                        Modifier
                            .onSizeChanged { bottomBarHeight = it.height }
                            .alpha(if (state.isDismissing) 0f else state.backgroundAlpha),
                        1.0f,
                    ).padding(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 8.dp),
                    null,
                    3,
                ),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val coroutineScope = rememberCoroutineScope()
                // Remembered in the row, so the flag survives recomposition while the suspending
                // action runs and drives both the spinner and the loading colors.
                val primaryLoading = remember { mutableStateOf(false) }
                val primaryText = stringResource(R.string.rhf)
                val primaryTextStyle = TextStyles.primaryButton
                val primaryStyle = if (ButtonStyleSwitch.isEnabled()) {
                    ButtonStyles.newStyle(variant = DefaultButtonVariant)
                } else {
                    ButtonStyles.legacyStyle()
                }
                // While loading, the button uses the theme's primary color in place of white.
                val primaryColors = if (primaryLoading.value) {
                    PreviewButtonDefaults.colors(Color.Black, themeColors().primary, Color.Black)
                } else {
                    PreviewButtonDefaults.colors(Color.Black, Color.White, Color.Black)
                }
                PreviewActionButton(
                    onClick = {
                        coroutineScope.launch {
                            // Set before and cleared after the suspending call, so the button
                            // shows loading for exactly as long as onPrimaryAction suspends.
                            primaryLoading.value = true
                            onPrimaryAction()
                            primaryLoading.value = false
                        }
                    },
                    text = primaryText,
                    modifier = c.LJI(Modifier.weight(1f), 44f),
                    fontSize = 16.sp,
                    textStyle = primaryTextStyle,
                    style = primaryStyle,
                    colors = primaryColors,
                    loading = primaryLoading.value,
                )

                // The config is read once and cached by remember; because of the && it is
                // consulted only when the content allows a secondary action.
                if (state.contentInfo.secondaryActionEnabled && remember { SecondaryActionConfig.isEnabled() }) {
                    val secondaryLoading = remember { mutableStateOf(false) }
                    val secondaryText = stringResource(R.string.akm)
                    val secondaryTextStyle = TextStyles.secondaryButton
                    val secondaryColors = PreviewButtonDefaults.secondaryColors()
                    val secondaryStyle = if (ButtonStyleSwitch.isEnabled()) {
                        ButtonStyles.newStyle(variant = DefaultButtonVariant)
                    } else {
                        ButtonStyles.legacyStyle()
                    }
                    PreviewActionButton(
                        onClick = {
                            coroutineScope.launch {
                                secondaryLoading.value = true
                                onSecondaryAction()
                                secondaryLoading.value = false
                            }
                        },
                        text = secondaryText,
                        modifier = c.LJI(Modifier.weight(1f), 44f),
                        fontSize = 16.sp,
                        textStyle = secondaryTextStyle,
                        style = secondaryStyle,
                        colors = secondaryColors,
                    )
                }
            }
        }
    }
}

@Composable
fun PreviewPager(
    state: PreviewState,
    topBarHeight: Dp = 0.dp,
    bottomBarHeight: Dp = 0.dp,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    // These holders are shared by every page: pagerSize and focusedRect are snapshot state, while
    // the two maps are plain LinkedHashMaps keyed by page index, so writing to them does not
    // trigger recomposition.
    val pagerSize = remember { mutableStateOf<IntSize?>(null) }
    val focusedRect = remember { mutableStateOf<Rect?>(null) }
    val imageBounds = remember { LinkedHashMap<Int, Rect>() }
    val imageScales = remember { LinkedHashMap<Int, Float>() }
    // The pager starts at state.currentPage, and its page count is read through the lambda, so it
    // follows the size of the item list.
    val pagerState = rememberPagerState(state.currentPage) { state.contentInfo.previewItems.size }
    val coroutineScope = rememberCoroutineScope()
    // Each drag value springs toward its target in the state with damping ratio 0.8 and stiffness
    // 300, so a released drag eases back instead of jumping.
    val dragOffsetY = animateFloatAsState(state.dragOffsetY, spring(0.8f, 300.0f), label = "dragOffsetY")
    val dragOffsetX = animateFloatAsState(state.dragOffsetX, spring(0.8f, 300.0f), label = "dragOffsetX")
    val dragScale = animateFloatAsState(state.dragScale, spring(0.8f, 300.0f), label = "dragScale")

    // Feeds the animated drag transform back into the state after every composition.
    SideEffect {
        state.applyAnimatedTransform(dragOffsetX.value, dragOffsetY.value, dragScale.value)
    }

    // Restarts whenever the focused rect or the state instance changes; it passes the remembered
    // scope rather than the effect's own, so work launched there is not cancelled by that restart.
    LaunchedEffect(focusedRect.value, state) {
        state.onFocusedRectChanged(focusedRect.value, coroutineScope)
    }

    // Keyed only on pagerState, so the sync runs for as long as this pager state is kept.
    LaunchedEffect(pagerState) {
        state.syncWithPager(pagerState)
    }

    val nestedScrollConnection = remember { PreviewNestedScrollConnection() }
    // beyondViewportPageCount = 1 keeps one page on each side of the visible one composed, and the
    // same nested scroll connection is given to the pager and to every page.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.onSizeChanged { pagerSize.value = it },
        beyondViewportPageCount = 1,
        pageNestedScrollConnection = nestedScrollConnection,
    ) { page ->
        PreviewPage(
            page = page,
            state = state,
            bottomBarHeight = bottomBarHeight,
            topBarHeight = topBarHeight,
            nestedScrollConnection = nestedScrollConnection,
            coroutineScope = coroutineScope,
            imageBounds = imageBounds,
            imageScales = imageScales,
            pagerSize = pagerSize,
            focusedRect = focusedRect,
            dragScale = dragScale,
            pagerState = pagerState,
            onDismiss = onDismiss,
            dragOffsetX = dragOffsetX,
            dragOffsetY = dragOffsetY,
        )
    }
}

/**
 * Reading value inside composition or a snapshot observer records a dependency on the rect state.
 */
fun currentRect(rectState: MutableState<Rect>): Rect {
    return rectState.value
}

/**
 * Enabled, taps and pointer tracking go through tapState with the given timeout; disabled, the
 * state is reset and only plain taps reach onClick.
 */
@Composable
fun TappableBox(
    tapTimeoutMillis: Long,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tapState: TapGestureState = remember { TapGestureState() },
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val gestureModifier = if (enabled) {
        modifier
            .clipToBounds()
            .pointerInput(tapState) {
                tapState.handleTap(this, coroutineScope, tapTimeoutMillis, onClick)
            }
            .pointerInput(tapState, enabled) {
                tapState.trackPointer(this, tapTimeoutMillis, coroutineScope)
            }
    } else {
        // The constant key makes the reset run once each time the box enters the disabled branch.
        LaunchedEffect(false) {
            tapState.reset()
        }
        modifier
            .clipToBounds()
            .pointerInput(Unit) {
                detectTapGestures(onTap = { onClick() })
            }
    }
    Box(
        modifier = gestureModifier.graphicsLayer { tapState.applyTo(this) },
    ) {
        content()
    }
}

/**
 * Clamps [scale] to 1..4 and keeps [offset] inside the area the scaled content overflows.
 * [size] and [offset] hold two floats packed as raw bits: x/width in the high half, y/height in the low half.
 */
fun clampTransform(scale: Float, size: Long, offset: Long): Pair<Offset, Float> {
    // Scale is clamped to 1..4 first; at exactly 1 the content cannot overflow, so the offset is
    // forced to zero.
    val clampedScale = scale.coerceIn(1.0f, 4.0f)
    val clampedOffset: Long
    if (clampedScale <= 1.0f) {
        clampedOffset = 0L
    } else {
        val widthBits = (size shr 32).toInt()
        // Overflow is the extra size the scale adds: width 100 at scale 2 gives 100, so x may
        // range from -100 to 0.
        val overflowX = Float.fromBits(widthBits) * clampedScale - Float.fromBits(widthBits)
        // Overflow is negative only for a negative size, and then no shift is allowed.
        val maxShiftX = if (overflowX < 0.0f) 0.0f else overflowX
        val heightBits = (size and 0xffffffffL).toInt()
        val overflowY = Float.fromBits(heightBits) * clampedScale - Float.fromBits(heightBits)
        val maxShiftY = if (overflowY < 0.0f) 0.0f else overflowY
        // With width 100, height 50 and scale 2, offset (-150, 10) clamps to (-100, 0).
        val x = Float.fromBits((offset shr 32).toInt()).coerceIn(-maxShiftX, 0.0f)
        val y = Float.fromBits((offset and 0xffffffffL).toInt()).coerceIn(-maxShiftY, 0.0f)
        val xBits = x.toRawBits().toLong()
        // Repacks the pair as raw float bits with x in the high 32 bits and y in the low 32 bits;
        // masking y keeps its sign bits from overwriting x.
        clampedOffset = (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
    }
    return Pair(Offset(clampedOffset), clampedScale)
}

fun fitContentRect(
    contentWidth: Float,
    contentHeight: Float,
    containerWidth: Float,
    containerHeight: Float,
    scaleType: ImageScaleType,
): FittedRect {
    // If any dimension is zero or negative, no ratio can be computed and the fallback below is
    // used.
    if (!(contentWidth <= 0.0f) && !(contentHeight <= 0.0f) && !(containerWidth <= 0.0f) && !(containerHeight <= 0.0f)) {
        val scaleX = containerWidth / contentWidth
        val scaleY = containerHeight / contentHeight
        // Content 200x100 in a 400x400 container gives scaleX 2 and scaleY 4; FIT_CENTER takes 2,
        // CENTER_CROP takes 4, and any other scale type behaves like FIT_CENTER.
        val scale = when (scaleType) {
            ImageScaleType.FIT_CENTER -> Math.min(scaleX, scaleY)
            ImageScaleType.CENTER_CROP -> Math.max(scaleX, scaleY)
            else -> Math.min(scaleX, scaleY)
        }
        val width = contentWidth * scale
        val height = contentHeight * scale
        // Centers the scaled content: at scale 2 the 400x200 result gives Rect(0, 100, 400, 300);
        // at scale 4 the 800x400 result gives left -200, so cropping shows as negative edges.
        val left = (containerWidth - width) / 2.0f
        val top = (containerHeight - height) / 2.0f
        return FittedRect(Rect(left, top, width + left, height + top), scale)
    }
    // The fallback fills the whole container at scale 1.
    return FittedRect(Rect(0.0f, 0.0f, containerWidth, containerHeight), 1.0f)
}
