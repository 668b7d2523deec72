/*
 * Renders a storage-management settings page in Compose. The page has a header, a usage summary
 * (used size, percentage, a two-layer animated bar and a colour legend) and three clearing rows
 * for cache, resources and drafts. Each composable collects its own snapshot of the view model's
 * state through vm.collectAsState(), so all parts recompose from the same source. Tapping a row
 * asks the view model to show a dialog, while each row's clear button calls a clearing action
 * directly. SettingsContentWrapper is the entry point, and it runs everything inside SettingsTheme
 * so the DrawHost local is available.
 */
package app.ui

import android.content.Context
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ProvidedLocals
import app.compose2.DrawHost
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.setting.page.diskmanager.compose.DiskManagerSettingsVM
import com.ss.android.ugc.tiktok.lite.R

/**
 * 存储管理设置页 Compose 内容。
 *
 * <p>包含以下 UI 组件：
 * <ul>
 *   <li>页面标题</li>
 *   <li>已使用容量统计文本</li>
 *   <li>使用率百分比文本</li>
 *   <li>存储使用分布彩色条</li>
 *   <li>三项颜色图例</li>
 *   <li>缓存 / 资源 / 草稿三个清理项</li>
 * </ul>
 *
 * @see DiskManagerSettingsVM
 */
object DiskManagerSettingsContent {

    /**
     * 设置页主内容 —— 在 SettingsTheme 包裹下渲染。
     */
    @Composable
    fun SettingsContentWrapper(
        context: Context,
        vm: DiskManagerSettingsVM,
    ) {
        // SettingsTheme must wrap the Column so every child reads DrawHost from
        // ProvidedLocals.local. The call order in the Column is the on-screen order: header, usage
        // summary, then the cache, resource and draft rows.
        SettingsTheme {
            Column {
                HeaderText(context)
                MainContent(context, vm)
                CacheDialog(context, vm)
                ResourceItemsDialog(context, vm)
                DraftsDialog(context, vm)
            }
        }
    }

    /**
     * 提供页面所需的 CompositionLocal 后渲染内容。
     */
    @Composable
    fun SettingsTheme(content: @Composable () -> Unit) {
        // The DrawHost binding covers only what content() composes; composables called outside
        // this block do not see it.
        CompositionLocalProvider(ProvidedLocals.local provides DrawHost) {
            content()
        }
    }

    /**
     * 顶部标题栏 —— 返回按钮 + 标题。
     */
    @Composable
    fun TitleBar(
        context: Context,
        title: String,
        onBack: () -> Unit,
    ) {
        // The back icon gets onBack as its click handler, and the title string is shown unchanged.
        NavigationBar(
            backgroundColor = ThemeProvider.colors.topBar(),
            navigationIcon = { BackIcon(context = context, onClick = onBack) },
            title = { Text(text = title) },
        )
    }

    /**
     * 标题文本区域。
     */
    @Composable
    fun HeaderText(context: Context) {
        // The 24dp start and end padding matches MainContent, so the header lines up with the
        // summary below it.
        Text(
            text = context.getString(R.string.me3),
            modifier = Modifier
                .padding(start = 24.dp, top = 24.dp, end = 24.dp),
            color = ThemeProvider.colors.onSurface(),
            style = ThemeProvider.typography.bodyStyle,
        )
    }

    /**
     * 主内容 —— 包含小标题、已使用文本、使用率、使用率条、图例。
     */
    @Composable
    fun MainContent(
        context: Context,
        vm: DiskManagerSettingsVM,
    ) {
        // Children are centred horizontally, so the labels and the full-width bar share one centre
        // line.
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = context.getString(R.string.me6),
                modifier = Modifier.padding(top = 12.dp),
                color = ThemeProvider.colors.primary(),
                style = ThemeProvider.typography.sectionTitleStyle,
            )

            // 已使用容量统计文本
            UsedSizeLabel(context, vm)

            // 使用率百分比文本
            DiskUsageLabel(context, vm)

            // 存储使用率分布彩色条
            UsageBars(context, vm)

            // 颜色图例
            InfoSection(context)
        }
    }

    /**
     * "已使用: X.XX GB" 统计文本。
     */
    @Composable
    fun UsedSizeLabel(
        context: Context,
        vm: DiskManagerSettingsVM,
    ) {
        // Delegating with "by" makes this composable recompose whenever the view model publishes a
        // new state.
        val uiState by vm.collectAsState()

        // A missing deviceInfo becomes -1, so it takes the same path as a negative usedBytes and
        // shows the me4 placeholder.
        val usedBytes = uiState.deviceInfo?.usedBytes ?: -1L
        val usedDisplay = if (usedBytes < 0) {
            context.getString(R.string.me4)
        } else {
            // Bytes are converted to binary gigabytes. The divisor is 2^30 = 1,073,741,824, which
            // still fits in an Int, and dividing a Double by it gives a Double. For example,
            // 3,221,225,472 bytes gives 3.0.
            val usedGb = usedBytes.toDouble() / (1024 * 1024 * 1024)
            // Every "%f" in the resource string becomes "%.2f", so 3.0 renders as "3.00". Kotlin's
            // format uses the default locale, so the decimal separator can vary.
            context.getString(R.string.me7).replace("%f", "%.2f")
                .format(usedGb)
        }

        Text(
            text = usedDisplay,
            modifier = Modifier
                .padding(top = 12.dp),
            color = ThemeProvider.colors.primary(),
            style = ThemeProvider.typography.titleStyle,
        )
    }

    /**
     * 使用率百分比文本。
     */
    @Composable
    fun DiskUsageLabel(
        context: Context,
        vm: DiskManagerSettingsVM,
    ) {
        val uiState by vm.collectAsState()

        // This is a ratio from 0 to 1; for example, 32 GB used of 128 GB gives 0.25, which is
        // passed on as 25. A negative usedBytes gives 0.0. Because this is Double division, a
        // totalBytes of 0 gives Infinity, or NaN when usedBytes is also 0, rather than throwing.
        val usage = uiState.deviceInfo?.let {
            if (it.usedBytes < 0) 0.0 else it.usedBytes.toDouble() / it.totalBytes.toDouble()
        } ?: return // deviceInfo 为 null 时不渲染

        // The percentage is scaled by 100 before DimensionUtils.toPercent, and its result fills
        // the me5 format string.
        Text(
            text = context.getString(R.string.me5).format(
                DimensionUtils.toPercent(usage * 100)
            ),
            modifier = Modifier
                .padding(top = 6.dp),
            color = ThemeProvider.colors.primary(),
            style = ThemeProvider.typography.bodyStyle,
        )
    }

    /**
     * 存储使用分布彩色条。
     *
     * <p>双层条设计：
     * <ul>
     *   <li>底层条（surface 色）表示设备存储容量</li>
     *   <li>上层彩色条（background/container 色）表示存储使用占比</li>
     * </ul>
     */
    @Composable
    fun UsageBars(
        context: Context,
        vm: DiskManagerSettingsVM,
    ) {
        // Each bar's target width and its visibility flag come from this same state snapshot.
        val uiState by vm.collectAsState()

        // 动画宽度状态
        val mainStorageWidthDp = remember { mutableStateOf(0.dp) }
        // The targets live in remembered state and start at 0dp, so on first composition both bars
        // animate outward from zero to their resolved widths.
        val otherStorageWidthDp = remember { mutableStateOf(0.dp) }

        // 动画
        val mainAnimated = androidx.compose.animation.core.animateDpAsState(
            targetValue = mainStorageWidthDp.value,
            animationSpec = tween(durationMillis = 250),
            label = "",
        )
        // Both bars use a 250ms tween. If a target changes mid-animation, animateDpAsState
        // continues from its current value toward the new target.
        val otherAnimated = androidx.compose.animation.core.animateDpAsState(
            targetValue = otherStorageWidthDp.value,
            animationSpec = tween(durationMillis = 250),
            label = "",
        )

        // 计算条宽度
        val mainWidth = DpConverter.resolve(uiState.mainStoragePercentWidth, context)
        // The target is rewritten on every composition. mutableStateOf compares values
        // structurally, so writing an unchanged width does not trigger another recomposition.
        mainStorageWidthDp.value = mainWidth.dp
        val otherWidth = DpConverter.resolve(uiState.otherStoragePercentWidth, context)
        // DpConverter.resolve turns the state's percent-width value into a number, which is then
        // wrapped as dp.
        otherStorageWidthDp.value = otherWidth.dp

        // 布局容器
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(1f)
                .height(16.dp)
                .background(
                    ThemeProvider.colors.surface(),
                    RoundedCornerShape(5.dp),
                ),
        ) {
            // Box stacks its children in call order, so the "other" bar is drawn first and the
            // main bar is painted over it. Both start at the left edge and round only their left
            // corners. Wherever the other bar is wider than the main bar, its excess shows to the
            // right.
            if (uiState.showOtherBar) {
                // 其他存储条
                Box(
                    modifier = Modifier
                        .width(otherAnimated.value)
                        .height(16.dp)
                        .background(
                            ThemeProvider.colors.background(),
                            RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp),
                        ),
                )
            }
            // The main bar is drawn last, so it stays on top wherever the two bars overlap.
            if (uiState.showMainBar) {
                // 主存储条
                Box(
                    modifier = Modifier
                        .width(mainAnimated.value)
                        .height(16.dp)
                        .background(
                            ThemeProvider.colors.container(),
                            RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp),
                        ),
                )
            }
        }
    }

    /**
     * 颜色图例（三组圆点 + 说明文本，横向排列）。
     *
     * <p>圆点颜色依次为：
     * <ul>
     *   <li>第一项：container 色</li>
     *   <li>第二项：background 色</li>
     *   <li>第三项：surface 色</li>
     * </ul>
     */
    @Composable
    fun InfoSection(context: Context) {
        // The legend colours mirror the bar layers: container for the main bar, background for the
        // other bar and surface for the track. The row is 16dp tall with vertically centred
        // children, and each dot adds 4dp of top padding.
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .height(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 第一项
            Box(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .width(8.dp)
                    .height(8.dp)
                    .background(ThemeProvider.colors.container(), RoundedCornerShape(20.dp))
            )
            Text(
                text = context.getString(R.string.me_),
                modifier = Modifier.padding(start = 4.dp),
                color = ThemeProvider.colors.onSurface(),
                style = ThemeProvider.typography.captionStyle,
            )

            // 第二项
            Box(
                modifier = Modifier
                    .padding(start = 24.dp, top = 4.dp)
                    .width(8.dp)
                    .height(8.dp)
                    .background(ThemeProvider.colors.background(), RoundedCornerShape(20.dp))
            )
            // The second and third dots carry 24dp of start padding, which separates each legend
            // pair from the previous label.
            Text(
                text = context.getString(R.string.me9),
                modifier = Modifier.padding(start = 4.dp),
                color = ThemeProvider.colors.onSurface(),
                style = ThemeProvider.typography.captionStyle,
            )

            // 第三项
            Box(
                modifier = Modifier
                    .padding(start = 24.dp, top = 4.dp)
                    .width(8.dp)
                    .height(8.dp)
                    .background(ThemeProvider.colors.surface(), RoundedCornerShape(20.dp))
            )
            Text(
                text = context.getString(R.string.me8),
                modifier = Modifier.padding(start = 4.dp),
                color = ThemeProvider.colors.onSurface(),
                style = ThemeProvider.typography.captionStyle,
            )
        }
    }

    /**
     * 清理缓存设置项。
     */
    @Composable
    fun CacheDialog(
        context: Context,
        vm: DiskManagerSettingsVM,
    ) {
        // Unlike the resource and draft rows, the cache row has no early return and is always
        // shown.
        val uiState by vm.collectAsState()

        // A non-null title from the view model overrides the default string.
        val title: String = uiState.cacheDialogTitle ?: context.getString(R.string.s6w)
        val dismissLabel = context.getString(R.string.s6o)

        // Keying remember on vm and context keeps the same lambda across recompositions until
        // either changes. A row tap only requests the cache dialog, while the trailing button
        // clears with progress directly.
        val onClick: () -> Unit = remember(vm, context) {
            { vm.setShowCacheDialog(true) }
        }

        DialogComposable.alertDialog(
            title = title,
            subtitle = dismissLabel,
            onClick = onClick,
            trailing = {
                ClearButton(context = context, onClick = { vm.clearCacheWithProgress() })
            },
        )
    }

    /**
     * 清理资源设置项，仅在存在资源类缓存项时显示。
     */
    @Composable
    fun ResourceItemsDialog(
        context: Context,
        vm: DiskManagerSettingsVM,
    ) {
        val uiState by vm.collectAsState()

        val title: String = uiState.resourceDialogTitle ?: context.getString(R.string.s6e)
        // The registry contents are copied into a new list before they are checked.
        val items = ArrayList(CacheItemRegistry.items())

        // With an empty registry the function returns before any UI is emitted, so no row appears.
        if (items.isEmpty()) {
            // No items — nothing to show
            return
        }

        // The safe call means null entries count as non-resource items.
        val resourceCount = items.count { item ->
            item?.category() == CacheItemType.RESOURCE
        }
        // A count cannot be negative, so this check hides the row exactly when there are no
        // resource items.
        if (resourceCount <= 0) {
            // No resource items — nothing to show
            return
        }

        val dismissLabel = context.getString(R.string.s6p)

        val onClick: () -> Unit = remember(vm, context) {
            { vm.setShowResourcesDialog(true) }
        }

        DialogComposable.alertDialog(
            title = title,
            subtitle = dismissLabel,
            onClick = onClick,
            trailing = {
                ClearButton(context = context, onClick = { vm.clearResources() })
            },
        )
    }

    /**
     * 清理草稿设置项，仅在存在草稿时显示。
     */
    @Composable
    fun DraftsDialog(
        context: Context,
        vm: DiskManagerSettingsVM,
    ) {
        val uiState by vm.collectAsState()

        val title: String = uiState.draftsDialogTitle ?: context.getString(R.string.s6j)

        // This service lookup and the draft query below run synchronously during composition, and
        // they run again on every recomposition, for example after any uiState change.
        val draftService = ServiceManager.get().getService(IExternalService::class.java).draftService()
        // The query asks for mv items but not draft items, uses the NORMAL filter and a maxCount
        // of 25. Only the returned count is used, to decide whether the row is shown.
        val draftCount: Int = draftService.queryDraftsInfo(
            DraftsInfoQueryParams(
                initDraftItems = false,
                initMvItems = true,
                filterType = DraftFilterType.NORMAL,
                schemaAction = null,
                maxCount = 25
            )
        ).count
        // With no drafts the function returns early, so no row appears.
        if (draftCount <= 0) {
            // No drafts — nothing to show
            return
        }

        val dismissLabel = context.getString(R.string.s6q)

        val onClick: () -> Unit = remember(vm, context) {
            { vm.setShowDraftsDialog(true) }
        }

        // The trailing button deletes all drafts directly, while a row tap only asks the view
        // model to show the drafts dialog.
        DialogComposable.alertDialog(
            title = title,
            subtitle = dismissLabel,
            onClick = onClick,
            trailing = {
                ClearButton(context = context, onClick = { vm.deleteAllDrafts() })
            },
        )
    }
}
