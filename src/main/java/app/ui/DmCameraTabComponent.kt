/*
 * Provides the DM camera entry in the record page's bottom tab bar. It builds the tab item and
 * attaches a DmCameraTabListener that points back to this component. It returns a scene unless the
 * tab is hidden, and registers a go-next record action when initialized. Its dependencies come
 * from the shared page container, and it exposes them as public fields for the listener to read.
 * The listener also calls trackClickDmCameraTab when the tab index changes.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.ByteFrameBuffer
import recorder.ShortVideoContextProvider

class DmCameraTabComponent(
    private val componentPageApiComponent: DiContainer,
    private val enabled: Boolean,
    private val showTitle: Boolean,
    private val title: String,
    val tag: String,
    private val contentDescription: String,
    val hidden: Boolean
) : DiContainerOwner, BottomTabItem2 {

    override val diContainer = componentPageApiComponent

    /**
     * hidden 为 true 时不提供 Scene，Scene 懒加载。
     */
    private val lazyScene by lazyFactory {
        // The scene gets the same page container, so it resolves the same dependencies as this
        // component.
        DmCameraTabScene(componentPageApiComponent)
    }

    /**
     * 获取注入的组件
     */
    val tnsNoticeComponent by DiProvider.injectOptional<TnSNoticeApiComponent?>()
    val cameraApiComponent: CameraApiComponent by DiProvider.inject<CameraApiComponentProvider>()
    val permissionComponent by DiProvider.injectOptional<RecordPermissionUIApiComponent?>()
    val shortVideoContext by DiProvider.inject<ShortVideoContext>()
    val recordAdapterApi by DiProvider.inject<RecordAdapterApi>()
    val bottomTabApiComponent by DiProvider.inject<BottomTabApiComponent>()
    val changeCameraSpecApiComponent by DiProvider.injectOptional<ChangeCameraSpecApiComponent?>()
    /**
     * Unlike the delegated fields, this buffer is fetched with a direct call while the component
     * is being constructed. The named ByteFrameBuffer must therefore already be registered in the
     * container before this class is created.
     */
    private val byteFrameBuffer =
        componentPageApiComponent.getNamed<ByteFrameBuffer>()
    private val recordControlApi by DiProvider.inject<RecordControlApi>()

    override fun createBottomTabItem(contextProvider: ShortVideoContextProvider): BottomTabItem {
        // When showTitle is false, the label is a single space instead of the title, so the tab
        // keeps a non-empty label but shows no text.
        return BottomTabItem(
            if (showTitle) title else " ",
            tag,
            contentDescription,
            enabled,
            DmCameraTabListener(this, contextProvider)
        )
    }

    /**
     * A hidden tab supplies no scene, so callers must handle null.
     */
    override fun provideScene() = if (hidden) null else lazyScene

    override fun enable() = true

    /**
     * Each argument left without a type is resolved from the page container by the parameter type
     * it is passed to, so each of those types must be registered there. The RecordAdapter argument
     * is cast to RecordAdapterApi, and the cast throws if the named instance does not implement
     * it.
     */
    override fun initialize(contextProvider: ShortVideoContextProvider) {
        // 录制控制逻辑
        recordControlApi.registerAction(
            SceneKey::class.java,
            LighteningGoNextAction(
                byteFrameBuffer,
                componentPageApiComponent.get(),
                componentPageApiComponent.get(),
                componentPageApiComponent.get(),
                contextProvider.shortVideoContext,
                componentPageApiComponent.get(),
                componentPageApiComponent.getNamed(),
                componentPageApiComponent.get(),
                componentPageApiComponent.getNamed(),
                componentPageApiComponent.getNamed(),
                componentPageApiComponent.getNamed<RecordAdapter>() as RecordAdapterApi,
                componentPageApiComponent
            )
        )
    }

    fun trackClickDmCameraTab(context: ShortVideoContext) {
        val dmCameraModel = context.creativeModel.initialModel.dmCameraModel
        EventLogger.trackEventAll(
            "click_dm_camera_tab",
            EventParams()
                .apply {
                    putString("tab_name", "camera")
                    putString("enter_dm", dmCameraModel.enterDM)
                    // When the model has no method type, enter_dm_type is sent as an empty string
                    // instead of null.
                    putString("enter_dm_type", dmCameraModel.enterMethodType ?: "")
                }
                .map
        )
    }
}
