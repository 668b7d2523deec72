/*
 * Supplies the photo-swap entry of the record screen's bottom tab bar. It pulls its collaborators
 * from the DI container and builds a tab item whose listener is a PhotoSwapTabListener bound to
 * this component. When initialized, it registers a scene action. The listener reads and writes
 * this object's mutable fields (photoSwapScene, shootMode) and uses its keva repository, sticker
 * callbacks and touch listener, so this state persists across tab switches. The scene is built on
 * the first provideScene call and reused afterwards.
 */
package app.ui

import app.beauty.BeautyPanelContract
import app.effect.panel.StickerApiComponent
import app.record.RecordEnvironment
import app.scope.ScopeHolder
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponent
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.UgcTemplateApi
import com.ss.android.ugc.aweme.shortvideo.recordcontrol.optimizeRefresh
import com.ss.android.ugc.tiktok.lite.R

class PhotoSwapTabComponent(
    override val diContainer: DiContainer,
    val enabledByDefault: Boolean,
    val useAltTitle: Boolean,
    val accountScoped: Boolean,
) : BottomTabProvider, ApiComponentOwner {

    /**
     * Default scene value: the listener copies the creative model's value here when one is set,
     * and otherwise writes this value into the model.
     */
    var photoSwapScene = "photo_swap_ping"
    val sceneLazy = lazy { PhotoSwapScene(this) }
    val keva = lazy { Keva.getRepo("devicecache") }

    val cameraApiComponent: CameraApiComponent by diContainer.appliedTo(CameraApiComponent::class.java, null)
    val shortVideoContext: ShortVideoContext by diContainer.appliedTo(ShortVideoContext::class.java, null)
    val recordAdapterApi: RecordAdapterApi by diContainer.appliedTo(RecordAdapterApi::class.java, null)
    val bottomTabApiComponent: BottomTabApiComponent by diContainer.appliedTo(BottomTabApiComponent::class.java, null)
    val changeCameraSpecApiComponent: ChangeCameraSpecApiComponent? by diContainer.appliedToLazyOptional(ChangeCameraSpecApiComponent::class.java, null)
    val stickerApiComponent: StickerApiComponent? by diContainer.appliedToLazyOptional(StickerApiComponent::class.java, null)
    /**
     * The delegated properties around this one are read through their delegates, but this one is
     * resolved once, when the component is constructed, and may be null.
     */
    val stickerApi: UgcTemplateApi? = diContainer.resolveNullable(null, UgcTemplateApi::class.java)
    val recordControlApi: RecordControlApi by diContainer.appliedTo(RecordControlApi::class.java, null)
    val controlProgressApiComponent: ControlProgressApiComponent? by diContainer.appliedToLazyOptional(ControlProgressApiComponent::class.java, null)
    val lazyControlProgressConfig: LazyLoadControlProgressComponentConfig? by diContainer.appliedToLazyOptional(LazyLoadControlProgressComponentConfig::class.java, "lazyControlProgressConfig")
    val tnsNoticeComponent: TnSNoticeApiComponent? by diContainer.appliedToLazyOptional(TnSNoticeApiComponent::class.java, null)
    val tabProvider: Lazy<CaptureButtonComponent> = apiComponentLazy(CaptureButtonComponent::class.java)
    val filterApiComponent: FilterApiComponent by diContainer.appliedTo(FilterApiComponent::class.java, null)
    val lazyBeautyFilterLogic: BeautyFilterConfig? by diContainer.appliedToLazyOptional(BeautyFilterConfig::class.java, "lazyBeautyFilter")

    /**
     * Counter the listener uses to suppress click reports. Starting at 0 means the first selection
     * only raises it to 1 and sends nothing, while starting at 2 makes the first selection report.
     * Unselecting resets it to 2.
     */
    var shootMode = if (enabledByDefault) 0 else 2

    val photoSwapCallbacks = PhotoSwapCallbacks()

    /**
     * The listener adds this to the capture button when the tab is left and removes it when the
     * tab is selected, so it only acts while another tab is shown.
     */
    val tabListener = WindowOffsetTouchListener(this)

    override fun createBottomTabItem(linkHelper: RecordEnvironment): BottomTabItem {
        // Without account scope the label is a single space; with it, useAltTitle chooses between
        // the alternate string and the tab type's own name resource.
        val title = if (!accountScoped) " " else StringResolver.loadString(if (useAltTitle) R.string.h_9 else RecordTabType.PHOTO_SWAP.nameResId)
        return BottomTabItem(
            tabName = title,
            tag = RecordTabType.PHOTO_SWAP.tag,
            source = "quick_photo",
            autoCheck = enabledByDefault,
            tabListener = PhotoSwapTabListener(this, linkHelper),
        )
    }

    override fun enable() = true

    override fun initialize(linkHelper: RecordEnvironment) {
        // Packs required services (resolve) and optional ones (resolveNullable) into the SceneKey
        // action's arguments. shortVideoContext is taken from the passed environment, not from the
        // injected field.
        recordControlApi.registerAction(SceneKey::class.java, SceneArgs(
            uploadApi = stickerApi,
            hostActivity = diContainer.resolve(HostActivity::class.java, null),
            scopeHolder = diContainer.resolve(ScopeHolder::class.java, null),
            refreshHandler = diContainer.resolve(optimizeRefresh::class.java, null),
            shortVideoContext = linkHelper.shortVideoContext,
            dependency = diContainer.resolve(SceneDependency::class.java, null),
            stickerApiComponent = diContainer.resolveNullable(null, StickerApiComponent::class.java),
            shortVideoComponent = diContainer.resolve(ShortVideoComponent::class.java, null),
            filterApi = diContainer.resolveNullable(null, FilterApiComponent::class.java),
            beautyPanelApi = diContainer.resolveNullable(null, BeautyPanelContract::class.java),
            recordAdapterApi = diContainer.resolveNullable(null, RecordAdapterApiKey::class.java),
            diContainer = diContainer,
        ))
    }

    override fun provideScene() = sceneLazy.value
}
