/*
 * Supplies a recorder bottom-tab entry keyed to the PLAYGROUND tab. It lazily builds its scene and
 * tab config, describes the tab through createBottomTabItem, and on initialize registers a
 * LighteningGoNextAction with the record panel. Dependencies come from the DI container in three
 * ways: as delegates read through the companion's property references, as lazies, or as instances
 * resolved on the spot. Callers use createBottomTabItem and provideScene to present the tab, and
 * initialize to wire the go-next action and face detection.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.ByteFrameBuffer
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.optimizeRefresh
import com.ss.android.ugc.tiktok.lite.R

import app.tab.RecordTabContext

import app.scope.ScopeHolder

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty

import app.effect.panel.EffectPanelView

/**
 * Bottom tab item for the quick photo mode shown under the PLAYGROUND tab.
 */
class GroupShotTabHost(
    override val diContainer: DiContainer,
    private val lazyEnabled: Boolean,
    private val recordEnabled: Boolean,
) : BottomTabItem2, DiContainerOwner {
    /**
     * Always false, and passed as is to each BottomTabItem.
     */
    private val hasLottie: Boolean = false
    /**
     * Created on the first provideScene call and reused after that, with lazyEnabled passed to the
     * scene.
     */
    private val sceneLazy =
        LazyFactory2.createLazy { PlaygroundTabScene(lazyEnabled) }
    private val tabConfigLazy =
        LazyFactory2.createLazy { PlaygroundTabConfig() }

    private val shortVideoContextDelegate =
        this.diContainer.provide(ShortVideoContext::class.java, null)
    private val recordAdapterApiDelegate =
        this.diContainer.provide(RecordPageComponents::class.java, null)
    private val bottomTabApiComponentDelegate =
        this.diContainer.provide(BottomTabApi::class.java, null)
    private val cameraApiComponentDelegate =
        this.diContainer.provide(CameraApi::class.java, null)
    /**
     * Resolved eagerly at construction rather than through a delegate; the cast throws if the
     * container returns null or another type.
     */
    private val byteFrameBuffer =
        this.diContainer.getInstance(null, ByteFrameBuffer::class.java) as ByteFrameBuffer
    private val recordControlApiDelegate =
        this.diContainer.provide(RecordPanelApi::class.java, null)
    private val controlProgressApiComponentDelegate =
        this.diContainer.provideNamed(RecordEditView::class.java, null)
    private val tnsNoticeComponentDelegate =
        this.diContainer.provideNamed(DelayedPopup::class.java, null)
    /**
     * Looked up by the name lazyControlProgressConfig rather than by type alone.
     */
    private val lazyControlProgressConfigDelegate =
        this.diContainer.provideNamed(
            LazyLoadModeConfig::class.java,
            "lazyControlProgressConfig",
        )
    var stage = 2

    val shortVideoContext: ShortVideoContext
        get() = shortVideoContextDelegate.getValue(this, delegateProperties[0])

    val recordAdapterApi: RecordPageComponents
        get() = recordAdapterApiDelegate.getValue(this, delegateProperties[1])

    /**
     * Always true, so this tab reports itself enabled regardless of lazyEnabled or recordEnabled.
     */
    override fun enable(): Boolean {
        return true
    }

    /**
     * Returns the same scene on every call, because sceneLazy caches it.
     */
    override fun provideScene(): AbstractScene =
        this.sceneLazy.getValue() as AbstractScene

    /**
     * Builds a fresh item on each call. The label is read through the host's context, the key is
     * the PLAYGROUND tag and the entry source is quick_photo. The callback keeps both this host
     * and the tab context.
     */
    override fun createBottomTabItem(host: RecordTabContext): BottomTabItem {
        return BottomTabItem(
            name = host.getContext().getString(R.string.h1h),
            key = RecordTabType.PLAYGROUND.tag,
            enterFrom = "quick_photo",
            hasLottie = this.hasLottie,
            callback = PlaygroundTabCallback(this, host),
        )
    }

    /**
     * Fetches the record panel through property index 4 and registers the go-next action under
     * SceneKey.
     */
    override fun initialize(host: RecordTabContext) {
        val recordControl = this.recordControlApiDelegate.getValue(this, delegateProperties[4]) as RecordPanelApi
        // Arguments mix lazy handles from getLazy with instances resolved now. The casts on those
        // instances throw if the container lacks them or returns another type, and the container
        // itself is passed last.
        recordControl.registerAction(
            SceneKey::class.java,
            LighteningGoNextAction(
                this.byteFrameBuffer,
                this.diContainer.getLazy(HostActivity::class.java, null),
                this.diContainer.getLazy(ScopeHolder::class.java, null),
                this.diContainer.getLazy(optimizeRefresh::class.java, null),
                host.getOwner(),
                this.diContainer.getLazy(EventDispatcher10::class.java, null),
                this.diContainer.getInstance(null, EffectPanelView::class.java) as EffectPanelView,
                this.diContainer.getLazy(com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent::class.java, null),
                this.diContainer.getInstance(null, FilterPanelComponent2::class.java) as FilterPanelComponent2,
                this.diContainer.getInstance(null, app.beauty.BeautyPanelContract::class.java) as app.beauty.BeautyPanelContract,
                this.diContainer.getInstance(null, BeautyDelegateProvider::class.java) as RecordPageComponents,
                this.diContainer,
            ),
        )
        // Face-detection setup runs after the action is registered, on every initialize call.
        PhotoFaceDetectUtils.initialize()
    }

    companion object {
        /**
         * Property references for the delegates. The getters and initialize use indexes 0, 1 and
         * 4, so each index must keep matching its entry.
         */
        private val delegateProperties: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(GroupShotTabHost::class.java, "shortVideoContext", "getShortVideoContext()Lcom/ss/android/ugc/aweme/shortvideo/ShortVideoContext;", 0),
            PropertyReference1Impl(GroupShotTabHost::class.java, "recordAdapterApi", "getRecordAdapterApi()Lcom/ss/android/ugc/aweme/shortvideo/adapter/RecordAdapterApi;", 0),
            PropertyReference1Impl(GroupShotTabHost::class.java, "bottomTabApiComponent", "getBottomTabApiComponent()Lcom/ss/android/ugc/gamora/recorder/bottom/BottomTabApiComponent;", 0),
            PropertyReference1Impl(GroupShotTabHost::class.java, "cameraApiComponent", "getCameraApiComponent()Lcom/bytedance/creativex/recorder/camera/api/CameraApiComponent;", 0),
            PropertyReference1Impl(GroupShotTabHost::class.java, "recordControlApi", "getRecordControlApi()Lcom/bytedance/creativex/recorder/camera/api/RecordControlApi;", 0),
            PropertyReference1Impl(GroupShotTabHost::class.java, "controlProgressApiComponent", "getControlProgressApiComponent()Lcom/ss/android/ugc/gamora/recorder/progress/ControlProgressApiComponent;", 0),
            PropertyReference1Impl(GroupShotTabHost::class.java, "tnsNoticeComponent", "getTnsNoticeComponent()Lcom/ss/android/ugc/gamora/recorder/tnsnotice/TnSNoticeApiComponent;", 0),
            PropertyReference1Impl(GroupShotTabHost::class.java, "lazyControlProgressConfig", "getLazyControlProgressConfig()Lcom/ss/android/ugc/aweme/property/LazyLoadControlProgressComponentConfig;", 0),
        )
    }
}
