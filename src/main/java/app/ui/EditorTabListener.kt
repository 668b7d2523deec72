package app.ui

import app.recorder.RecordEnvironment
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import kotlin.jvm.internal.AFwS199S0000000_21

class EditorTabListener(
    val sceneHost: RecordEnvironment,
    val editorTabController: EditorTabModule
) : TabChangeListener2 {
    override fun onTabChanged(oldIndex: Any?, newIndex: Any?, bottomTabLayout: RecordTabLayout) {
    }

    override fun onTabSelected(index: BottomTabItem, bottomTabLayout: ModeEvent): Boolean {
        EntryTracker2.track(EditTabType.EDIT_TAB)
        sceneHost.getCreateArgs().shootMode = 28
        BaseTabComponent.bindHost(bottomTabLayout, sceneHost)
        this.editorTabController.diContainer
            .resolve(ShortVideoComponent::class.java, null)
            .setActive(false)

        val context = this.editorTabController.shortVideoContext
        if (context != null) {
            val params = EventParamsBuilder()
            params.append("creation_id", context.getCreationId())
            params.append("shoot_way", context.shootWay)
            params.append("enter_from", "video_shoot_page")
            CreativeEventParams.appendCreativeModel(context.creativeModel, params)
            EventReporter.report("edit_tab_click", params.params)
        }

        editorTabController.shortVideoContext?.creativeModel?.isFromEditTab = true
        if (editorTabController.isAiToolsEnabled()) {
            TaskExecutor.execute(AFwS199S0000000_21.`get$arr$`(543))
            val value = editorTabController.bottomTabApiLazy.getValue() as BottomTabApiComponent?
            value?.clearAIBrandTextByTag("record_mode_editor_tab")
        }

        return false
    }

    override fun onTabUnselected(index: BottomTabItem, bottomTabLayout: ModeEvent): Boolean {
        editorTabController.shortVideoContext?.creativeModel?.isFromEditTab = false
        editorTabController.editorTabViewModel.shortVideoContext
            ?.creativeModel
            ?.pugcTemplateData
            ?.isFromCreateTemplate = false
        if (editorTabController.isAiToolsEnabled()) {
            val value = editorTabController.bottomTabApiLazy.getValue() as BottomTabApiComponent?
            value?.showAIBrandTextByTag("record_mode_editor_tab")
        }
        return false
    }
}
