/*
 * Holds the settings a music panel is built from. Most are fixed at construction; autoSelect,
 * smartExtendEnabled and waveformConfig stay mutable. Several defaults are computed from earlier
 * constructor parameters, so the context, waveform heights and tab views follow from the activity,
 * scene and flags supplied.
 */
package app.ui

import android.content.Context
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.services.IMusicPanelService
import com.ss.android.ugc.aweme.services.InitMusicTabViewsData
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.tools.performance.api.settings.MusicStreamConfig

/**
 * Default expressions run in declaration order and can only use parameters above them: context
 * needs activity and scene, and tabViews needs smartExtendEnabled, showTabs, showSearch and
 * defaultParams. showTabs is a plain parameter used only there. tabViews falls back to an empty
 * list when the plugin service or its result is null. selectedTab copies defaultTab, which is
 * TAB_AI unless given. With the UI flag on and density 3, waveformConfig gets 1.5 and 2.1.
 */
class MusicPanelConfig2(
    val pageConfig: MusicSectionConfig,
    val tabKeys: List<String>,
    val requestParamProvider: () -> IMusicRequestParam,
    val isCachingEnabled: Boolean,
    val maxDuration: Int?,
    val activity: HostActivity,
    val scene: Scene,
    val callbacks: MusicPanelOptions,
    val showTabBar: Boolean,
    var autoSelect: Boolean,
    val showSearch: Boolean,
    val showFavourite: Boolean,
    val uiState: MusicPanelView4,
    val musicRepo: MusicEventListener,
    val stateBinder: PageSource2,

    val keepSelection: Boolean = false,

    showTabs: Boolean = false,
    val selectedIndex: Int = 0,
    var smartExtendEnabled: Boolean = false,
    val isSmartExtend: () -> Boolean = { false },
    var waveformConfig: PanelHeightConfigCopy =
        if (FeatureFlagG.isUiChangeEnabled()) PanelHeightConfigCopy(
            true,
            activity.getDensity() * 0.5f,
            activity.getDensity() * 0.7f,
        ) else PanelHeightConfigCopy(),

    val preloadedMusic: List<MusicModel>? = null,

    val extraParams: ChooseMusicConfig? = null,
    val isLoggedIn: () -> Boolean = { false },

    val allowEdit: Boolean = false,
    val allowPreview: Boolean = false,
    val streamConfig: MusicStreamConfig = MusicStreamConfig(false, 1000.0f, 100),
    val cacheConfig: MusicStripConfig = MusicStripConfig(),
    val tabListener: ObservableState3<StripBannerState>? = null,
    val sessionId: String? = null,
    val context: Context? = activity.resolveContext(scene),
    val searchParams: SearchParams = SearchParams(),
    val defaultParams: DefaultParams = DefaultParams(PreloadedMusicHolder.get()),

    val loadingConfig: LoadingConfig = LoadingConfig(true),

    val tabViews: List<MusicTab2>? =
        pluggableSpi(IMusicPanelService::class.java)?.createDefaultMusicTabViews(
            InitMusicTabViewsData(activity, smartExtendEnabled, showTabs, showSearch, defaultParams.preloadedMusicModel)
        ) ?: emptyList(),
    val tabViewsProvider: (() -> List<MusicTab>)? = requestParamProvider::refreshTabList,
    val defaultTab: MusicTab = MusicTab.TAB_AI,
    val selectedTab: MusicTab? = defaultTab,
)
