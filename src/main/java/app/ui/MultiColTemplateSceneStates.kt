/*
 * Holds the state of a multi-column template scene as one immutable value: margins, categories,
 * templates per category, error states, current selection, preview and event fields. Being a data
 * class, two states with equal fields compare equal, and copy can derive a variant with some
 * fields replaced.
 */
package app.ui

import android.widget.FrameLayout
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData

/**
 * templateList maps each category to a pair of its group and its asset items. No field declares a
 * default value, so every constructor call must pass all of them, including the nullable ones.
 */
data class MultiColTemplateSceneStates(
    val topMargin: Int,
    val bottomMargin: Int,
    val isFromCreateTab: Boolean,
    val categoryList: List<TemplateCategoryData>,
    val templateList: Map<TemplateCategoryData, Pair<TemplateGroup, List<@JvmSuppressWildcards AssetItem>>>,
    val categoryErrorState: CategoryErrorState?,
    val templateErrorState: BooleanHolderAlt<TemplateErrorState>,
    val curCategory: TemplateCategoryData?,
    val curTemplate: BooleanHolderAlt<AssetItem?>,
    val previewState: Tuple3<Boolean, AssetItem?, Float>,
    val diContainer: DiContainer?,
    val changeRefreshLayout: SwipeRefreshLayout2?,
    val flingEvent: BooleanHolderAlt<FlingEvent?>?,
    val scrollTopEvent: BooleanHolderAlt<Unit>?,
    val innerScrollSelectEvent: BooleanHolderAlt<Int?>?,
    val topBarUIType: TopBarUiType,
    val templateTitleBarUIParam: TitleBarUiParam?,
    val onEditorTabScrollYChange: Pair<Float, Int>?,
    val editorTabAnimView: Pair<FrameLayout, SmartImageView>?,
    val pausePlayVideo: BooleanHolderAlt<Boolean>?,
    val forcePauseVideo: Boolean?,
    val onAbsorbToTemplate: BooleanHolderAlt<Unit>?,
    val onTemplateTabBarFixedAtTop: BooleanHolderAlt<Boolean>?,
    val landingSubTab: String?,
    val trendingState: TrendingState?,
)
