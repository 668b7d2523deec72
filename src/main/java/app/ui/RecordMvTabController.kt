/*
 * Builds the MV tab of the recording screen around a lazily created RecordTabScene. initialize
 * must run before createBottomTabItem, since it assigns the lateinit mvViewModel that the tab item
 * reads. initialize copies tab host, theme effect and cut-same id into the view model, then queues
 * the scene for preloading when the multi-tab experiment is on, the activity is not blocked and
 * the network is connected. resolveAutoPlayState decides from account mode, a key object, a
 * template file and a stored show time which auto-play state applies, feeding both the tab's isEoy
 * flag and autoPlayState on link open.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.task.RecordTaskManager
import com.ss.android.ugc.aweme.tools.mvtemplate.RecordMVViewModel
import f9m.RecordTabContext

/**
 * MV 拍摄 Tab 控制器
 */
class RecordMvTabController(
    val diContainer: DiContainer,
) : BaseTabComponent() {
    val mvTabDisabled = false
    /**
     * Looked up once at construction and may be null; createBottomTabItem reads the landing tab
     * through it.
     */
    val shortVideoContext: ShortVideoContext? = diContainer.getOrNull(null, ShortVideoContext::class.java)
    /**
     * Shared by provideScene and the preload task, so both use the same RecordTabScene instance.
     */
    val sceneHolder = lazy<AbstractScene> {
        RecordTabScene(diContainer, TabType.MV)
    }
    /**
     * Re-resolved each time the tab item's linkOpenCallback runs.
     */
    var autoPlayState: AutoPlayState = AutoPlayStateNone
    var tabIconView: TabIconView? = null
    companion object {
        @JvmStatic
        fun resolveAutoPlayState(): AutoPlayState {
            if (ServiceLocator30.getInstance().getAccountService().isRestrictedMode()) {
                return AutoPlayStateNone
            }

            val userAvatar = AutoCutLottieKeyHolder.getLottieKey()
            if (userAvatar == null) {
                return AutoPlayStateNone
            }

            val templateFileExists = AutoCutSettings.getInstance()
                .isFileAvailable(TemplateOperationManager.getTemplateFile("template_eoy_camera_tab.json"))
            if (!templateFileExists) {
                return AutoPlayStateNone
            }
            // The stored show time defaults to 0 when absent; 0 together with isAutoPlayFirstTime
            // yields FirstTime.
            val clickTime = Keva.getRepo("keva_repo_auto_cut_operational_activity")
                .getLong("${ActivityShowTimeStore.getKeyPrefix()}template_camera_tab_show_time", 0L)
            if (clickTime == 0L && userAvatar.isAutoPlayFirstTime) {
                return AutoPlayStateFirstTime
            }

            // 距上次记录已满 2 天时，看是否有 2 天内的时间戳
            if (System.currentTimeMillis() - clickTime >= 172_800_000L) {
                val hasNearbyTimestamp = userAvatar.timeStamp.any {
                    System.currentTimeMillis() - it < 172_800_000L
                }
                if (hasNearbyTimestamp) {
                    return AutoPlayStateFirstTime
                }
            }
            // Reached when neither FirstTime case applies; isShowEndFrame picks EndFrame,
            // otherwise None.
            val shouldShowEndFrame = userAvatar.isShowEndFrame
            if (shouldShowEndFrame) {
                return AutoPlayStateEndFrame
            }
            return AutoPlayStateNone
        }
    }

    /**
     * Assigned in initialize; createBottomTabItem reads it, so calling that first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mvViewModel: RecordMVViewModel
    override fun initialize(linkHelper: RecordTabContext) {
        // Here get is used instead of the nullable lookup, and one ShortVideoContext supplies both
        // the theme effect and the cut-same id.
        mvViewModel = diContainer.get(ViewModelLookup2::class.java, null).getViewModel(RecordMVViewModel::class.java)
        mvViewModel.tabHost = linkHelper.tabHost
        mvViewModel.mvThemeEffect = diContainer.get(ShortVideoContext::class.java, null).enterMvThemeEffect
        mvViewModel.cutSameId = diContainer.get(ShortVideoContext::class.java, null).enterCutsameId
        // 预加载 Scene
        if (!MultiTabExperiment.isMultiTabEnabled()) {
            return
        }
        val activity = linkHelper.activity
        if (activity != null && !ActivityComponents.isActivityBlocked(activity)) {
            // A disconnected network or any exception from the connectivity check skips the
            // preload.
            try {
                if (!NetworkMonitor.getInstance().isConnected()) {
                    return
                }
            } catch (e: Exception) {
                return
            }

            // Reading sceneHolder.value creates the scene now; the task also gets the landing
            // sub-tab from the template schema data.
            RecordTaskManager.enqueue(
                SceneTaskRunnable(
                    sceneHolder.value,
                    diContainer,
                    mvViewModel.getShortVideoContext().creativeModel.templateSchemaData.landingSubTab,
                ),
                false,
            )
        }
    }

    override fun provideScene(): AbstractScene = sceneHolder.value
    override fun createBottomTabItem(linkHelper: RecordTabContext): BottomTabItem {
        val name = StringResolver6.loadString(RecordTabType.TEMPLATES.nameResId)

        // The indicator shows when the landing tab is mv, or, with mvTabDisabled false, when reuse
        // is enabled and either a non-empty cutSameId has template-service reuse or a non-draft
        // context has a theme effect. The run block sets reuseName as a side effect, and by &&
        // short-circuiting only when the checks before it pass.
        val showNewIndicator = shortVideoContext?.creativeModel?.landingModel?.landingTab == "mv" ||
            !mvTabDisabled && (
                (StringParser.isNotEmpty(mvViewModel.cutSameId) && FileNameHelper.isReuseEnabled() && ServiceLocator30.getInstance().getTemplateService().isReuseEnabled()) ||
                    (
                        FileNameHelper.isReuseEnabled() &&
                            mvViewModel.getShortVideoContext()?.let {
                                !it.isDraftMode() && mvViewModel.mvThemeEffect != null
                            } == true &&
                            run {
                                FileNameHelper.reuseName = "mv_reuse"
                                true
                            }
                        )
                )

        return BottomTabItem(
            name = name,
            key = "record_mode_mv",
            type = "mv",
            showNewIndicator = showNewIndicator,
            activityComponentFactory = MvTabItemFactory(this, linkHelper),
            isEoy = resolveAutoPlayState() != AutoPlayStateNone,
            linkOpenCallback = {
                autoPlayState = resolveAutoPlayState()
            },
        )
    }
}
