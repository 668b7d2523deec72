package app.ui

import Y.AObjectS233S0100000_28
import Y.AfS160S0100000_7
import Y.AfS181S0100000_28
import Y.AkS474S0100000_28
import android.view.View
import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel
import com.ss.android.ugc.aweme.creative.model.record.LayoutApplyFrom
import com.ss.android.ugc.aweme.services.performance.ICrashReportService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.PdpSectionBinder
import kotlin.jvm.internal.AFwS208S0000000_28
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS555S0100000_28

class CameraLayoutComponent(override val diContainer: DiContainer) : BaseComponent(), CameraLayoutApi,
    DiContainerOwner {

    companion object {
        init {
            CameraLayoutRegistrar.registerFactory(CameraLayoutFunctions())
            CameraLayoutRegistrar.registerName(AFwS228S0000000_7.`get$arr$`(268))
        }
    }

    // Set once the layout toolbar component has been requested; stop requests are ignored before that
    private var pendingStateRestore = false

    private val shortVideoContext: ShortVideoContext =
        diContainer.resolve(ShortVideoContext::class.java, null)

    val toolbarApi: ToolbarView by DiProvider.lazyInject(diContainer, ToolbarView::class.java, null)
    private val recordTooltipComponent: RecordTooltipApi? by DiProvider.lazyInjectOrNull(
        diContainer,
        RecordTooltipApi::class.java,
        null
    )
    private val recordGreenScreenUIComponent: GreenScreenPresenterHost? by DiProvider.lazyInjectOrNull(
        diContainer,
        GreenScreenPresenterHost::class.java,
        null
    )

    private val recordControlApi: PdpSectionBinder by DiProvider.lazyInject(
        diContainer,
        PdpSectionBinder::class.java,
        null
    )

    val recordGreenScreenUIApi: GreenScreenPresenterHost? by DiProvider.lazyInjectOrNull(
        diContainer,
        GreenScreenPresenterHost::class.java,
        null
    )
    val layoutStateComponent: LayoutStateApi by DiProvider.lazyInject(diContainer, LayoutStateApi::class.java, null)
    val layoutWorkspaceComponent: LayoutMediaApi by DiProvider.lazyInject(diContainer, LayoutMediaApi::class.java, null)
    val layoutCaptureFlowComponent: LayoutCaptureFlowApi by DiProvider.lazyInject(
        diContainer,
        LayoutCaptureFlowApi::class.java,
        null
    )
    private val layoutToolbarComponentLazy: LayoutToolbarApi by DiProvider.lazyInject(
        diContainer,
        LayoutToolbarApi::class.java,
        null
    )
    val layoutGridComponent: LayoutGridApi by DiProvider.lazyInject(diContainer, LayoutGridApi::class.java, null)
    val layoutCompatibilityComponent: LayoutCompatibilityApi by DiProvider.lazyInject(
        diContainer,
        LayoutCompatibilityApi::class.java,
        null
    )
    val layoutNLEComponent: LayoutPlayerController by DiProvider.lazyInject(
        diContainer,
        LayoutPlayerController::class.java,
        null
    )
    val layoutExitComponent: LayoutCaptureApi by DiProvider.lazyInject(diContainer, LayoutCaptureApi::class.java, null)
    val layoutMobComponent: InitResultAlt by DiProvider.lazyInject(diContainer, InitResultAlt::class.java, null)

    private val disposables = DisposableBag()
    val crashReportService: ICrashReportService by LazyFactory.createLazy(AFwS208S0000000_28.`get$arr$`(222))

    private val recordBottomBarApi: ToolbarLayoutGuide by LazyFactory.createLazy(AwS555S0100000_28(this, 1038))

    override val apiComponent: ComponentMarker
        get() = this

    override val selfApiComponent: CameraLayoutApi
        get() = this

    override fun getStateLiveData(): LiveData<ToolbarState> = layoutStateComponent.getStateLiveData()

    private fun applyCameraLayoutModel() {
        val model = shortVideoContext.creativeModel.cameraLayoutModel
        if (model == null || !model.layoutEnabled) return
        val mode = LayoutModeResolver.findLayoutMode(model) ?: return
        val isValidMode = mode in listOf(
            LayoutGridTwoByOne,
            LayoutGridOneByTwo,
            LayoutModeTriple,
            LayoutModeAnchor,
            LayoutModeGrid
        )
        // Unsupported modes fall back to the anchor layout
        val targetMode = if (isValidMode) mode else LayoutModeAnchor
        layoutStateComponent.reset()
        layoutStateComponent.applyLayoutMode(targetMode, model.layoutApplyFrom ?: LayoutApplyFrom.ANCHOR)
        requireLayoutToolbarComponent().applyLayoutSpec(targetMode)
    }

    private fun clearCameraLayoutExtras() {
        val creative: CreativeModel = shortVideoContext.creativeModel
        creative.cameraLayoutModel?.let { model ->
            creative.cameraLayoutModel = CameraLayoutModel(
                model.layoutEnabled,
                model.layoutMode,
                model.layoutApplyFrom,
                null,
                null,
                null,
                null,
                null,
                null,
                model.layoutPlayerType,
                null
            )
        }
    }

    private fun requireLayoutToolbarComponent(): LayoutToolbarApi {
        pendingStateRestore = true
        return layoutToolbarComponentLazy
    }

    private fun observeCameraLayoutEvents() {
        (recordGreenScreenUIComponent?.observeActive())?.observe(
            this,
            AObjectS233S0100000_28(this, 46)
        )
        recordControlApi.liveData().observe(
            this,
            AObjectS233S0100000_28(this, 47)
        )
    }

    private fun subscribeCameraLayoutState() {
        val subscription = CameraLayoutUtils.convertLiveDataToFlow(getStateLiveData(), this)
            .filter(LayoutStateFilter)
            .subscribe(AfS160S0100000_7(this, 50))
        disposables += subscription
    }

    fun dispatchCaptureState(isCapturing: Boolean, mode: EntranceMode) {
        if (isCapturing) {
            requireLayoutToolbarComponent().startCapture(mode)
        } else {
            requireLayoutToolbarComponent().stopCapture(mode)
        }
    }

    override fun onCreate() {
        super.onCreate()
        CameraLayoutUtils.logDebug("CameraLayoutRootComponent", "onCreate")
        recordTooltipComponent?.attach(recordBottomBarApi)
        recordTooltipComponent?.attach(
            AnchorLayoutGuide(
                getContext(this),
                shortVideoContext,
                AwS555S0100000_28(this, 1036),
                AwS555S0100000_28(this, 1037)
            )
        )
        val filteredStates = CameraLayoutUtils.convertLiveDataToFlow(getStateLiveData(), this)
            .filter(LayoutStateUpdateFilter)
        val subscription1 = WrappedObservable(filteredStates)
            .subscribe(AfS181S0100000_28(this, 9))
        disposables += subscription1
        val subscription2 = CameraLayoutUtils.convertLiveDataToFlow(getStateLiveData(), this)
            .switchMap(AkS474S0100000_28(this, 1))
            .distinct()
            .subscribe(AfS181S0100000_28(this, 10))
        disposables += subscription2
        subscribeCameraLayoutState()
        clearCameraLayoutExtras()
        applyCameraLayoutModel()
        observeCameraLayoutEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun setEntranceMode(enabled: Boolean, mode: EntranceMode) {
        if (enabled) {
            requireLayoutToolbarComponent().startCapture(mode)
        } else {
            if (!pendingStateRestore) return
            requireLayoutToolbarComponent().stopCapture(mode)
        }
    }

    override fun bindTopView(context: View) {
        requireLayoutToolbarComponent().bindTopView(context)
    }

    override fun bindBottomView(context: View) {
        CameraLayoutUtils.logDebug("CameraLayoutRootComponent", "onToolbarClicked")
        recordBottomBarApi.play()
        layoutCompatibilityComponent.onToolbarClicked()
        layoutStateComponent.reset()
        requireLayoutToolbarComponent().bindBottomView(context)
    }

    override fun canShowEntrance(state: Boolean): Boolean {
        return if (getStateLiveData().value is ReadyState) {
            layoutCaptureFlowComponent.setLayoutFlags(false, state)
            CameraLayoutUtils.logDebug(
                "CameraLayoutRootComponent",
                "intercepted record dock bar album click event"
            )
            true
        } else false
    }
}
