package app.ui

import app.recorder.RecordEnvironment
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.editorpro.recordtab.`EditorTabModule$preFetchTabBanner$2`
import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.task.RecordTaskManager
import com.ss.android.ugc.aweme.tools.mvtemplate.RecordMVViewModel
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS583S0100000_21

class EditorTabModule(
    @get:JvmName("getDiContainer")
    val diContainer: DiContainer
) : BaseTabComponent() {
    var editorTabViewModel: EditorTabViewModel =
        diContainer.resolve(ViewModelLookup2::class.java, null as Class<*>?).findViewModel(
            EditorTabViewModel::class.java
        )

    val shortVideoContext: ShortVideoContext? =
        diContainer.resolveInstance(null, ShortVideoContext::class.java) as ShortVideoContext?

    private var hasAiTools: Boolean = AiToolsOverride.run { overrideValue }
        ?: SharedKevaHolder.getKeva()
            .getBoolean("has_ai_tools", false)

    val bottomTabApiLazy = LazyFactory2.create(AwS548S0100000_21(this, 840))
    private val sceneLazy = LazyFactory2.create(AwS548S0100000_21(this, 841))
    private val entranceCheckerLazy =
        LazyFactory2.create(AFwS199S0000000_21.`get$arr$`(544))

    fun isAiToolsEnabled(): Boolean = hasAiTools && isWithinAiToolsLimit()

    override fun provideScene(): AbstractScene = sceneLazy.getValue() as AbstractScene

    override fun createBottomTabItem(host: RecordEnvironment): BottomTabItem {
        val tabName = StringResolver6.loadString(RecordTabType.EDITOR_TAB_TEXT_CREATE.nameResId)
        val model = shortVideoContext?.creativeModel
        val landingTab = model?.landingModel?.landingTab
        val isSelected = landingTab == "mv" || landingTab == "editor_tab"
        val fw = EditorTabListener(host, this)
        val enabled = isAiToolsEnabled()
        return BottomTabItem(tabName, "record_mode_editor_tab", "editor", isSelected, fw, null, false, null, enabled)
    }

    override fun initialize(host: RecordEnvironment) {
        editorTabViewModel =
            diContainer.resolve(ViewModelLookup2::class.java, null as Class<*>?)
                .findViewModel(EditorTabViewModel::class.java)
        shortVideoContext?.let {
            editorTabViewModel.shortVideoContext = it
            val model = shortVideoContext.creativeModel
            val landingTab = model?.landingModel?.landingTab
            if (landingTab == "editor_tab") {
                AiToolsFlag.enabled = true
            }
            val mvViewModel =
                diContainer.resolve(ViewModelLookup2::class.java, null as Class<*>?)
                    .findViewModel(RecordMVViewModel::class.java)
            shortVideoContext?.let {
                mvViewModel.shortVideoContext = it
            }
            mvViewModel.mvThemeEffect =
                diContainer.resolve(ShortVideoContext::class.java, null as Class<*>?).enterMvThemeEffect
            mvViewModel.cutsameId =
                diContainer.resolve(ShortVideoContext::class.java, null as Class<*>?).enterCutsameId
            if ((MultiTabExperiment.isMultiTabEnabled() || AiToolsGate.isAllowed(mvViewModel.getShortVideoContext())) && !host.getActivity().isFinishing) {
                var flag = false
                try {
                    flag = PreloadConfig.instance.isEnabled()
                } catch (e: Exception) {
                }
                if (flag) {
                    val scene = sceneLazy.getValue() as AbstractScene
                    RecordTaskManager.enqueue(
                        SceneTaskRunnable(
                            scene,
                            diContainer,
                            mvViewModel.getShortVideoContext().creativeModel.templateSchemaData.landingSubTab
                        ),
                        false
                    )
                }
            }

            if (isWithinAiToolsLimit()) {
                (entranceCheckerLazy.getValue() as EditToolEntranceChecker).onCheckCallback =
                    AwS583S0100000_21(this, 535)
                val scene = sceneLazy.getValue() as Scene
                scene.lifecycle.addObserver(`EditorTabModule$preFetchTabBanner$2`(this))
                RecordTaskManager.enqueue(entranceCheckerLazy.getValue() as EditToolEntranceChecker, false)
            }
        }
    }

    companion object {
        @JvmStatic
        fun isWithinAiToolsLimit(): Boolean {
            val limit =
                (AiToolsLimit.limit.getValue() as Number).toInt()
            if (limit <= 0) return false
            return AiToolsCounter.getCount() < limit
        }
    }
}
