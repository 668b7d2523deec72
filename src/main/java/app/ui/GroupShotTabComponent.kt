package app.ui

import app.beauty.BeautyPanelContract
import app.effect.panel.EffectPanelView
import app.recorder.RecordEnvironment
import app.scope.ScopeHolder
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.ByteFrameBuffer
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.optimizeRefresh
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21

public class GroupShotTabComponent(
    override val diContainer: DiContainer,
    val isVisibleByDefault: Boolean,
    val bottomTabHidden: Boolean,
    val isRecordingLocked: Boolean
) : BottomTabItem2, DiContainerOwner {
    val sceneLazy = LazyFactory2.create(
        AwS548S0100000_21(
            this,
            853
        )
    )
    val kevaLazy = LazyFactory2.create(
        AFwS199S0000000_21.`get$arr$`(563)
    )

    val shortVideoContext: ShortVideoContext by DiProvider.inject(
        diContainer,
        ShortVideoContext::class.java,
        null
    )

    val recordAdapterApi: RecordPageComponents by DiProvider.inject(
        diContainer,
        RecordPageComponents::class.java,
        null
    )

    val bottomTabApiComponent: BottomTabApi by DiProvider.inject(
        diContainer,
        BottomTabApi::class.java,
        null
    )

    val cameraApiComponent: LiveCameraApi by DiProvider.inject(
        diContainer,
        LiveCameraApi::class.java,
        null
    )

    val templateHelper: ByteFrameBuffer = diContainer.lookup(
        null,
        ByteFrameBuffer::class.java
    ) as ByteFrameBuffer

    val recordControlApi: RecordPanelApi by DiProvider.inject(
        diContainer,
        RecordPanelApi::class.java,
        null
    )

    val controlProgressApiComponent: RecordEditView? by DiProvider.injectOptional(
        diContainer,
        RecordEditView::class.java,
        null
    )

    val tnsNoticeComponent: DelayedPopup? by DiProvider.injectOptional(
        diContainer,
        DelayedPopup::class.java,
        null
    )

    val lazyControlProgressConfig: LazyLoadModeConfig? by DiProvider.injectOptional(
        diContainer,
        LazyLoadModeConfig::class.java,
        "lazyControlProgressConfig"
    )

    var tabState: Int = if (isVisibleByDefault) 0 else 2

    public override fun createBottomTabItem(environment: RecordEnvironment): BottomTabItem {
        return BottomTabItem(
            if (bottomTabHidden) " " else StringResolver6.loadString(R.string.gev),
            RecordTabType.DM_GROUP_SHOT.tag,
            "quick_photo",
            isVisibleByDefault,
            GroupShotTabCallback(this, environment)
        )
    }

    public override fun enable(): Boolean = true

    public override fun initialize(environment: RecordEnvironment) {
        val controlApi = recordControlApi
        val goNextAction = LighteningGoNextAction(
            templateHelper,
            diContainer.resolve(HostActivity::class.java, null),
            diContainer.resolve(ScopeHolder::class.java, null),
            diContainer.resolve(optimizeRefresh::class.java, null),
            environment.shortVideoContext(),
            diContainer.resolve(SceneDependency::class.java, null),
            diContainer.lookup(null, EffectPanelView::class.java) as EffectPanelView,
            diContainer.resolve(ShortVideoComponent::class.java, null),
            diContainer.lookup(null, FilterPanelComponent2::class.java) as FilterPanelComponent2,
            diContainer.lookup(null, BeautyPanelContract::class.java) as BeautyPanelContract,
            diContainer.lookup(null, BeautyDelegateProvider::class.java) as RecordPageComponents,
            diContainer
        )
        controlApi.registerAction(
            SceneKey::class.java as Class<Any>,
            goNextAction
        )
        PhotoFaceDetectUtils.prepare()
    }

    public override fun provideScene(): AbstractScene? = sceneLazy.value as AbstractScene?
}
