/*
 * Renders a gift panel as a four-column lazy grid of gift cells, along with an empty-state screen
 * and a full-screen loading indicator. GiftPage owns the grid state and hands it to several effect
 * composables: one re-anchors the grid when the gift list changes, one passes scroll activity to a
 * monitor, one runs the selection callbacks, and one reacts to banner changes. The non-composable
 * helpers scrollToIndex and reportExposure read the same LazyGridState and log through
 * data.analytics.logger. The logger's scrolling flag is shared: scrollToIndex raises it for the
 * length of a programmatic scroll, and ObserveSelection skips re-anchoring while it is set.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow

const val DEFAULT_INDEX = 0

// 标签底色（白色，约 12% 不透明度）
val OVERLAY_COLOR = Color(0x1EFFFFFF)

// 次级文字颜色（白色，50% 不透明度）
val subtitleColor = Color(0x80FFFFFF)

// 默认文字颜色（白色，约 75% 不透明度）
val defaultTextColor = Color(0xC0FFFFFF)

// 标题颜色（白色，约 90% 不透明度）
val titleColor = Color(0xE6FFFFFF)


/**
 * 礼物面板页面：四列礼物网格及其相关副作用。
 */
@Composable
fun GiftPage(
    state: GiftPanelState,
    getToolbarBinder: () -> Header2,
    dispatch: (PanelAction) -> Unit,
    data: GiftPanelContentHierarchyData,
    getStyleByItem: (GiftPanelItem) -> Unit,
    onEnsureVisible: () -> Unit,
) {
    // The grid state is created here and shared with SlideEffect, ObserveSelection and ItemEffect,
    // so all three observe the same scroll position and layout info.
    val lazyState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    // 弹窗显示状态
    val flowDialogVisible = remember { mutableStateOf(false) }
    // Looked up again on every recomposition. The result keys the selection animation and
    // ItemEffect, so their effects restart only when this value changes.
    val selectedItem = GiftStateFinder.findSelectedItem(state)
    // 礼物列表与横幅合并后的完整列表
    val giftList: ImmutableList<DiffItem> = remember(state.banner, state.gifts) {
        (state.gifts + listOfNotNull(state.banner)).toImmutableList()
    }

    // 选中项切换时的动画进度
    val selectAnimation = remember { Animatable(1f) }
    // Each selection change snaps the progress back to 0 and then animates it to 1. The new key
    // cancels any run still in progress and starts again from 0.
    LaunchedEffect(selectedItem) {
        selectAnimation.snapTo(0f)
        selectAnimation.animateTo(1f)
    }

    val coinPainter = painterResource(R.drawable.etp)
    // The lambda is remembered once, so GiftItem gets the same provider instance on every
    // recomposition instead of a fresh lambda each time.
    val coinPainterProvider: () -> Painter = remember { { coinPainter } }

    // 样式缓存
    val baseTextStyle = ThemeProvider.typography().caption
    val textStyle = remember(baseTextStyle) {
        baseTextStyle.copy(fontSize = 9.sp, lineHeight = 12.sp, textAlign = TextAlign.Center)
    }
    val selectedTextStyle = remember(textStyle) { textStyle.copy(fontWeight = FontWeight.Bold) }

    // 在Composable上下文中获取尺寸值
    val itemHeight = dimensionResource(id = R.dimen.ant)
    // The grid's bottom padding is one item height plus 4dp. This lets the last row scroll up past
    // that much empty space.
    val contentPadding = itemHeight + 4.dp
    val iconSize = dimensionResource(id = R.dimen.aox)
    val thumbnailSize = dimensionResource(id = R.dimen.aoy)

    val iconColor = ThemeProvider.colors().selectedBackground
    // The modifier bundle is rebuilt only when one of the two dimension resources or the theme
    // colour changes. All other entries use fixed dp values, so every GiftItem shares one
    // instance.
    val modifiers = remember(iconSize, thumbnailSize, iconColor) {
        GiftItemModifiers(
            Modifier.size(thumbnailSize, iconSize),
            Modifier
                .fillMaxSize()
                .padding(top = 16.dp)
                .background(iconColor, RoundedCornerShape(4.dp)),
            Modifier.padding(top = 10.dp).height(13.dp),
            Modifier.size(70.dp),
            Modifier.padding(top = 14.dp).size(56.dp),
            Modifier.height(12.dp),
            Modifier.height(12.dp),
            Modifier.size(10.dp),
            Modifier.widthIn(max = thumbnailSize).height(14.dp),
            Modifier
                .background(OVERLAY_COLOR, RoundedCornerShape(2.dp))
                .padding(vertical = 4.dp),
            Modifier.padding(start = 6.dp),
            Modifier.padding(start = 3.dp),
            Modifier.padding(end = 6.dp),
            Modifier,
            Modifier.fillMaxWidth(1f).padding(bottom = 4.dp),
        )
    }

    // This holds the value written by the setter passed to TrackExposure as its
    // setFlowDialogVisible argument. It is not flowDialogVisible itself.
    val toolbarVisible = remember { mutableStateOf(false) }
    val setToolbarVisible: (Boolean) -> Unit = remember { { toolbarVisible.value = it } }

    // All four effect composables are called before the grid on each composition. Each one
    // registers its effects against the same lazyState and state.
    TrackExposure(state, getToolbarBinder, dispatch, flowDialogVisible, setToolbarVisible)
    SlideEffect(lazyState)
    ObserveSelection(lazyState, giftList, data)
    ItemEffect(state, selectedItem, lazyState, getStyleByItem, onEnsureVisible, data)

    // 内容区域
    LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = Modifier.onGloballyPositioned {
            // The check means only the first layout pass writes the state; later passes do
            // nothing. Once the value is true, TrackExposure's effect returns at its early exit.
            if (!flowDialogVisible.value) {
                flowDialogVisible.value = true
            }
        },
        state = lazyState,
        contentPadding = PaddingValues(bottom = contentPadding),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Only state.gifts become grid cells; the banner is not placed in the grid. Keying by id
        // keeps each cell's remembered state attached to its gift when the list is reordered.
        items(state.gifts, key = { it.id }) { gift ->
            GiftItem(
                item = gift,
                onAction = dispatch,
                textStyle = textStyle,
                selectedTextStyle = selectedTextStyle,
                coinPainter = coinPainterProvider,
                modifiers = modifiers
            )
        }
    }
}

/**
 * 列表数据变化时，在未滚动状态下保持首个可见项位置。
 */
@Composable
fun ObserveSelection(
    state: LazyGridState,
    giftList: ImmutableList<DiffItem>,
    data: GiftPanelContentHierarchyData
) {
    // The effect below is started once with key Unit. Reading through this updated state lets that
    // single long-lived flow see each new list without restarting.
    val latestGiftList = rememberUpdatedState(giftList)

    // snapshotFlow emits the current list at start and then each new list after a change. On each
    // emission the grid is scrolled to its first fully visible item at offset 0, unless a
    // programmatic scroll has set the logger's scrolling flag.
    LaunchedEffect(Unit) {
        snapshotFlow { latestGiftList.value }
            .collect {
                if (!data.analytics.logger.scrolling) {
                    state.scrollToItem(state.findFirstVisibleIndex())
                }
            }
    }
}

/**
 * 视口中顶部未被裁切的首个可见项下标，无则为 0。
 */
fun LazyGridState.findFirstVisibleIndex(): Int {
    // Items whose top edge lies above the viewport are dropped before taking the smallest index.
    // For example, if a clipped row 4–7 sits at y=-20 and row 8–11 at y=100, the result is 8; with
    // nothing visible it is 0.
    return layoutInfo.visibleItemsInfo
        .filter { it.offset.y >= 0 }
        .minOfOrNull { it.index } ?: 0
}

/**
 * 列表滑动监控：仅在能取到 "anchor_panel_gift_slide_compose" 监控器时生效。
 */
@Composable
fun SlideEffect(state: LazyGridState) {
    // The monitor is created once per composition lifetime. Because it is remembered, the null
    // check below gives the same answer on every recomposition, and the effect is either always
    // present or never present.
    val monitor = remember { ScrollMonitors.create("anchor_panel_gift_slide_compose") }
    if (monitor != null) {
        LaunchedEffect(Unit) {
            // The flow emits only when isScrollInProgress changes, so each scroll gesture triggers
            // one start() call followed by one stop() call.
            snapshotFlow { state.isScrollInProgress }
                .collect { scrolling ->
                    if (scrolling) monitor.start() else monitor.stop()
                }
        }
    }
}

/**
 * 选中礼物变化时触发选中回调。
 */
@Composable
fun ItemEffect(
    state: GiftPanelState,
    currentItem: GiftPanelItem?,
    listState: LazyGridState,
    onSelectionEffect: (GiftPanelItem) -> Unit,
    suppressListScroll: () -> Unit,
    data: GiftPanelContentHierarchyData
) {
    // Keyed on the selected item, so the callbacks run once per change of selection and not on
    // every recomposition. A null selection runs nothing.
    LaunchedEffect(currentItem) {
        if (currentItem != null) {
            onSelectionEffect(currentItem)
            suppressListScroll()
        }
    }
}

/**
 * 横幅变化时检查并更新弹窗显示状态。
 */
@Composable
fun TrackExposure(
    state: GiftPanelState,
    getToolbarBinder: () -> Header2,
    dispatch: (PanelAction) -> Unit,
    flowDialogVisible: MutableState<Boolean>,
    setFlowDialogVisible: (Boolean) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Both banner id and version key the effect. A banner that keeps its id but gets a new version
    // still re-runs the check.
    val bannerId = state.banner?.id
    val bannerVersion = state.banner?.version
    LaunchedEffect(bannerId, bannerVersion) {
        // The effect exits early when there is no banner or when flowDialogVisible is already
        // true. It calls the setter only when the lifecycle is at least RESUMED at that moment.
        if (state.banner == null || flowDialogVisible.value) return@LaunchedEffect
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            setFlowDialogVisible(true)
        }
    }
}

/**
 * 跟随生命周期显示/隐藏内容，并收集闪选事件。
 */
@Composable
fun ObserveLifecycle(
    onShowContent: () -> Unit,
    onHideContent: () -> Unit,
    collectFlashChooseEvent: () -> Flow<DataEvent>,
    handleFlashChooseEvent: (PanelAction) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is bound to the current lifecycle owner. If the owner changes, the old observer
    // is removed in onDispose and a new one is added, so each owner has at most one observer from
    // this composable.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Only resume and pause are handled; every other lifecycle event is ignored.
                Lifecycle.Event.ON_RESUME -> onShowContent()
                Lifecycle.Event.ON_PAUSE -> onHideContent()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // The flow is requested once. Collection runs until the composable leaves composition, and
    // each event is forwarded in arrival order.
    LaunchedEffect(Unit) {
        collectFlashChooseEvent().collect { event -> handleFlashChooseEvent(event) }
    }
}

/**
 * 空状态页：图片、标题、副标题与按钮，整体居中。
 */
@Composable
fun Header(
    dispatch: (PanelAction) -> Unit
) {
    // The empty-state screen centres an image, a title, a subtitle and a button vertically in the
    // full available space.
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        GiftImageView(
            model = ResourceImageModel(R.drawable.eh0, null),
            contentDescription = null,
            modifier = Modifier.size(72.dp)
        )
        TextComposable(
            text = stringResource(R.string.pat),
            modifier = Modifier.padding(top = 20.dp),
            color = titleColor,
            style = ThemeProvider.typography().title
        )
        TextComposable(
            text = stringResource(R.string.o2v),
            modifier = Modifier.padding(top = 12.dp),
            color = subtitleColor,
            style = ThemeProvider.typography().subtitle
        )
        // The button's only action is to dispatch PanelAction.OnFlowResume.
        GiftButton(
            text = stringResource(R.string.pjd),
            modifier = Modifier.padding(horizontal = 24.dp).widthIn(min = 250.dp),
            colors = ButtonColorDefaults.colors(titleColor, ThemeProvider.colors().buttonBackground),
            style = ButtonStyleDefaults.style(),
            onClick = { dispatch(PanelAction.OnFlowResume) }
        )
    }
}

/**
 * 单个礼物格：角标图、礼物图、名称与价格（或标签文字）。
 */
@Composable
fun GiftItem(
    item: GiftPanelItem,
    onAction: (PanelAction) -> Unit,
    textStyle: TextStyle,
    selectedTextStyle: TextStyle,
    coinPainter: () -> Painter,
    modifiers: GiftItemModifiers
) {
    // 选中态
    val gradientActive = item.animationStyle == AnimationStyleFunction.SELECTED
    val customText = item.customText
    // 无自定义文字且非类型 3 时显示价格
    val showsPrice = customText.isNullOrBlank() && item.type != 3
    val countTextStyle = if (gradientActive) selectedTextStyle else textStyle
    val latestItem = rememberUpdatedState(item)
    // The click lambda is rebuilt only when the id changes. It reads latestItem, so a click sends
    // the newest item object even after its other fields have changed.
    val onClick: () -> Unit = remember(item.id) {
        { onAction(PanelAction.SelectGift(latestItem.value)) }
    }

    Box(
        modifier = modifiers.container.clickable(onClick = onClick),
        contentAlignment = Alignment.TopCenter
    ) {
        if (gradientActive) {
            // When selected, a background box is drawn first, so it sits behind the badge, the
            // image and the texts.
            Box(modifier = modifiers.selectedBackground)
        }

        // 角标图：按图片实际宽高比显示
        val badgeImage = item.badgeImage
        if (badgeImage != null) {
            val uri = badgeImage.uri
            if (uri != null && ViewUtils.isNotEmpty(uri)) {
                // The aspect ratio starts at 1 (square) and is held per cell. The listener
                // receives this state, and the image's aspectRatio modifier reads it.
                val aspect = remember { mutableFloatStateOf(1f) }
                val listener = remember { GiftImageViewAspectRatioListener(aspect) }
                val urls = ImageUrlExtractor.extract(item.badgeImage)
                // When the cell is selected the badge's alpha is set to 0. This hides it but keeps
                // its space in the layout, so the cell's layout stays the same when selection
                // changes.
                Box(
                    modifier = modifiers.badgeBox
                        .align(Alignment.TopStart)
                        .graphicsLayer { alpha = if (gradientActive) 0f else 1f },
                    contentAlignment = Alignment.TopStart
                ) {
                    GiftImageView(
                        model = GiftListAdapterModel(urls),
                        contentDescription = null,
                        modifier = Modifier.aspectRatio(aspect.floatValue, true),
                        contentScale = ContentScale.Fit,
                        onAspectRatioListener = listener
                    )
                }
            }
        }

        // 礼物图：选中且有选中态图片时使用选中态图片
        val image = item.image
        if (image != null) {
            val selectedImage = item.selectedImage
            // The selected-state URLs are used only when the cell is selected and a selectedImage
            // exists; in every other case the normal image URLs are used.
            val urls = if (gradientActive && selectedImage != null) selectedImage.urls else image.urls
            GiftImageView(
                model = GiftListAdapterModel(urls),
                contentDescription = null,
                modifier = if (gradientActive) modifiers.selectedIcon else modifiers.icon,
                placeholder = ResourceImageModel(R.drawable.et2, null)
            )
        }

        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = if (!ViewUtils.isNotEmpty(item.customText) && !showsPrice) 6.dp else 8.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextComposable(
                text = item.name,
                modifier = modifiers.name,
                color = if (gradientActive) ThemeProvider.colors().textHighlight else defaultTextColor,
                style = countTextStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // This branch shows a fixed string resource instead of a price. Otherwise a coin icon
            // is shown with either customText or the numeric price.
            if (!ViewUtils.isNotEmpty(item.customText) && !showsPrice) {
                Box(
                    modifier = modifiers.labelBox,
                    contentAlignment = Alignment.TopStart
                ) {
                    TextComposable(
                        text = ResourceUtils4.getString(R.string.pz8),
                        modifier = modifiers.label,
                        color = if (gradientActive) ThemeProvider.colors().textHighlight else defaultTextColor,
                        style = countTextStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            } else {
                Row(
                    modifier = modifiers.priceRow,
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = coinPainter(),
                        contentDescription = null,
                        modifier = modifiers.coinIcon
                    )
                    TextComposable(
                        text = if (ViewUtils.isNotEmpty(item.customText)) item.customText else item.price.toString(),
                        color = if (gradientActive) ThemeProvider.colors().textHighlight else defaultTextColor,
                        style = countTextStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}

/**
 * 全屏居中的加载指示。
 */
@Composable
fun Divider() {
    // This shows only a loading indicator, centred over the full available space.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingIndicator()
    }
}

/**
 * 上报当前选中礼物的曝光（首个与最后一个可见项下标）。
 */
fun reportExposure(
    state: GiftPanelState,
    page: LazyGridState,
    handler: GiftPanelContentHierarchyData,
    trigger: String
) {
    // Nothing is logged when no gift is selected.
    val item = GiftStateFinder.findSelectedItem(state)
    if (item != null) {
        val logger = handler.analytics.logger
        val source = handler.source
        val first = page.firstVisibleItemIndex
        // If no items are visible, the last index falls back to firstVisibleItemIndex. For
        // example, an empty layout reports first = last = firstVisibleItemIndex.
        val last = page.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: page.firstVisibleItemIndex
        // The logged list is the gifts followed by the banner when one exists, the same order
        // GiftPage uses to build giftList.
        val items = state.gifts + listOfNotNull(state.banner)
        logger.logExposure(first, last, item.id, source, trigger, items)
    }
}

/**
 * 根据传入索引将对应项滚动到可见位置，完成后上报并回调。
 */
suspend fun scrollToIndex(
    index: Int,
    data: GiftPanelContentHierarchyData,
    page: LazyGridState,
    items: List<GiftModel>,
    onComplete: () -> Unit
) {
    // Set before any scroll so ObserveSelection does not re-anchor during this programmatic
    // scroll. It is cleared after onComplete, or when the scroll is cancelled.
    data.analytics.logger.scrolling = true
    // The finally block clears the flag on normal return, on an exception and on coroutine
    // cancellation during scrollToItem.
    try {
    data.analytics.logger.scrollStartTime = System.currentTimeMillis()

    // Layout info is read once before any scrolling, so the visibility checks below use the
    // positions from before the scroll.
    val layoutInfo = page.layoutInfo
    val visibleLeft = layoutInfo.viewportStartOffset
    val visibleRight = layoutInfo.viewportEndOffset
    val target = layoutInfo.visibleItemsInfo.find { it.index == index }
    // A negative index skips scrolling entirely, but the scroll-end log and onComplete still run.
    if (index >= 0) {
        if (target != null) {
            val itemLeft = target.offset.y
            val itemRight = target.offset.y + target.size.height
            // If the target's top is above the viewport start, it is scrolled to the top edge. A
            // target that is already fully visible is not scrolled at all.
            if (itemLeft < visibleLeft) {
                page.scrollToItem(index, 0)
            } else if (itemRight > visibleRight) {
                // 让目标项底部与视口底部对齐
                page.scrollToItem(index, target.size.height - visibleRight)
            }
        } else {
            // A target that is not currently laid out is scrolled to so that it becomes the first
            // visible item.
            page.scrollToItem(index, 0)
        }
    }

    // This logs the first and last visible indices after the scroll. It uses the same fallback to
    // firstVisibleItemIndex as reportExposure when no items are visible.
    data.analytics.logger.logScrollEnd(
        page.firstVisibleItemIndex,
        page.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: page.firstVisibleItemIndex,
        data.source,
        items
    )

    // onComplete runs while the scrolling flag is still set. Anything it triggers therefore still
    // skips ObserveSelection's re-anchoring.
    onComplete()
    } finally {
        data.analytics.logger.scrolling = false
    }
}
