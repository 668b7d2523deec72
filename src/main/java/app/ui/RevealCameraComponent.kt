package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import camera.ScopeHolder
import com.bytedance.als.extensions.runDelayed
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import runnables.OverlayRunnable
import ui.slot.UISlotComponent

class RevealCameraComponent(sceneHost: SceneHost, override val diContainer: DiContainer) :
    UISlotComponent<ShootModeView, RevealFakeDualCameraScene, ShootState, ShootActions>(sceneHost),
    ShootModeView, ApiComponentOwner {
    companion object {
        const val SLOT_COUNT = 8

        @JvmField
        val BUTTON_SIZE = 77.0f

        @JvmField
        val R_GAP = 14.0f

        // Width (high 32 bits) and height (low 32 bits) as raw float bits: 144 x 192, doubled
        @JvmField
        val PREVIEW_SIZE: Long = run {
            val base = (144.0f.toRawBits().toLong() shl 32) or (192.0f.toRawBits().toLong() and 0xffffffffL)
            val width = Float.fromBits((base shr 32).toInt()) * 2.0f
            val height = Float.fromBits((base and 0xffffffffL).toInt()) * 2.0f
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmField
        val REVEAL_TAG = TabType.REVEAL.tag + "Small"
    }

    private val changeCameraSpecApi: PublishStateView by DiProviders.provide(diContainer, PublishStateView::class.java, null)
    val cameraApi: ScopeHolder by DiProviders.provide(diContainer, ScopeHolder::class.java, null)
    private val reuseSurfaceApi: ReuseSurfaceApi? by DiProviders.provideLazy(diContainer, ReuseSurfaceApi::class.java, null)
    private val cameraLayoutBridge: RecordLifecycleApi by DiProviders.provide(diContainer, RecordLifecycleApi::class.java, null)
    val activity: Activity by DiProviders.provide(diContainer, Activity::class.java, null)
    val shortVideoContext: ShortVideoContext by DiProviders.provide(diContainer, ShortVideoContext::class.java, null)
    val cameraViewControl: RecordStateViewModel by DiProviders.provide(diContainer, RecordStateViewModel::class.java, null)

    @JvmField
    val thumbnailLoaderLazy: LazyValue = LazyFactory.create(AwS548S0100000_21(this, 302))
    val shootTabApi: ShootModeDotPresenter by DiProviders.provide(diContainer, ShootModeDotPresenter::class.java, null)
    private val socialCameraApi: GenerateInDraftController by DiProviders.provide(diContainer, GenerateInDraftController::class.java, null)
    override val toolbarStateProvider: () -> ShootState = AFwS199S0000000_21.`get$arr$`(262)
    override val previewStateProvider: () -> ShootActions = AwS548S0100000_21(this, 303)

    @JvmField
    var savedLayoutParams: Pair<FrameLayout.LayoutParams, Float>? = null

    @JvmField
    var lastZ = 0f

    @JvmField
    var hasRevealed = false

    val thumbnailLoader: RecordComponent
        get() = thumbnailLoaderLazy.value as RecordComponent

    override fun setVisible(visible: Boolean) {
        if (visible) {
            show()
        } else {
            hide()
        }
    }

    override fun onShootClicked() {
        if (hasRevealed) return
        val revealMode = if (socialCameraApi.observeDraftEnabled().value) {
            "front"
        } else {
            "back"
        }
        shortVideoContext.creativeModel.storyModel.setRevealCameraMode(revealMode)
        startRevealMode()
        show()
        CoroutineLaunchers.launch(CoroutineScopes.scopeOf(MainDispatchers.main), null, null, ShootTaskBlock(this, null), 3)
    }

    override fun setAnchorView(view: View) {
        applyMargins(view)
        if (view is SurfaceView || view is TextureView) {
            addComposeOverlay(view)
        }
    }

    fun applyMargins(page: View) {
        val sceneState = cameraLayoutBridge.sceneState.value as FloatRect
        val topMargin = sceneState.top.toInt() + Rounding.roundToInt(DpUtils.dpOfFloat(BUTTON_SIZE))
        val startMargin: Int
        val endMargin: Int
        val isRtl = page.layoutDirection == View.LAYOUT_DIRECTION_RTL

        if (isRtl) {
            startMargin = sceneState.left.toInt()
            endMargin = sceneState.right.toInt() + Rounding.roundToInt(DpUtils.dpOfFloat(R_GAP))
        } else {
            startMargin = Rounding.roundToInt(DpUtils.dpOfFloat(R_GAP)) + sceneState.left.toInt()
            endMargin = sceneState.right.toInt()
        }

        if (page.parent is FrameLayout) {
            val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(
                Rounding.roundToInt(DpUtils.dpOfNumber(Float.fromBits((PREVIEW_SIZE shr 32).toInt()))),
                Rounding.roundToInt(DpUtils.dpOfNumber(Float.fromBits((PREVIEW_SIZE and 0xffffffffL).toInt())))
            )
            params.setMargins(startMargin, topMargin, endMargin, 0)
            LayoutHelper.setLayoutParams(page, params)
            CornerUtils.setCornerRadius(page, DpUtils.dpOfFloat(40.0f))
        }
    }

    private fun addComposeOverlay(page: View) {
        val parent = page.parent
        if (parent is FrameLayout) {
            val context = parent.context
            val isFront = cameraApi.cameraFacing() == 1

            val composeView = ComposeView(context).apply {
                setContent {
                    MultiGuestTitleContent(isFront)
                }
            }
            parent.addView(composeView)
            applyMargins(composeView)
            runDelayed(500L, OverlayRunnable(this, parent, 10))
            HandlerHook.viewPostDelay(composeView, OverlayRunnable(this, composeView, 11), 2000L)
        }
    }

    private fun saveLayoutParams(view: View): Pair<FrameLayout.LayoutParams, Float> {
        val originalParams = when (val layoutParams = cameraApi.previewView().layoutParams) {
            is FrameLayout.LayoutParams -> layoutParams
            else -> DefaultLayoutParams.create(view.context)
        }
        val cornerRadius =
            (cameraApi.previewView().outlineProvider as? OutlineProviderHolder)?.cornerRadius
                ?: DpUtils.dpOfFloat(20.0f)
        val convertParams = FrameLayout.LayoutParams(originalParams)
        LayoutHelper.setLayoutParams(view, convertParams)
        CornerUtils.setCornerRadius(view, cornerRadius)
        return originalParams to cornerRadius
    }

    fun storeLayoutParams(view: View) {
        savedLayoutParams = saveLayoutParams(view)
    }

    private fun startRevealMode() {
        hasRevealed = true
        cameraViewControl.setVisibility(CameraViewVisibilityState(false, false, 14))
        shootTabApi.setHighlighted(false)
    }

    fun saveAndRaiseZ(view: View) {
        lastZ = view.z
        view.z = 999f
    }

    fun switchTo34Mode() {
        changeCameraSpecApi.checkCanPublish(
            RecordState.of(RecordMode.VIDEO_MODE, AspectRatio.RATIO_3_4, false),
            TabType.REVEAL.tag,
            REVEAL_TAG,
            RecordParams.TAB_CHANGED
        )
    }

    fun showRevealCamera() {
        val frame = reuseSurfaceApi?.surfaceView()?.parent
        if (frame is ViewGroup) {
            frame.z = 0f
        }
        cameraApi.switchCamera(
            false,
            AudioCommand.factory.create(SwitchCameraSource.SWITCH_CAMERA_TOOL_BAR_DEFAULT, null),
            "reveal_story_auto"
        )
        changeCameraSpecApi.checkCanPublish(
            RecordState.of(RecordMode.VIDEO_MODE, AspectRatio.RATIO_9_16, false),
            REVEAL_TAG,
            TabType.REVEAL.tag,
            RecordParams.TAB_CHANGED
        )
    }

    fun launchPreviewTask(view: View) {
        CoroutineLaunchers.launch(CoroutineScopes.scopeOf(MainDispatchers.main), null, null, PreviewTaskBlock(view, this, null), 3)
    }

    fun launchRevealTask() {
        CoroutineLaunchers.launch(CoroutineScopes.scopeOf(MainDispatchers.main), null, null, RevealTaskBlock(this, null), 3)
    }

    suspend fun captureBitmapAsync(tabletMode: Boolean): Bitmap? {
        try {
            val ratio = if (tabletMode) AspectRatio.RATIO_3_4 else null
            val pipeline = thumbnailLoader.createFrameSources(shortVideoContext, false, null, ratio)
            val deferred = pipeline.first
            val pbo = pipeline.second
            return deferred.await().first
        } catch (ex: Exception) {
            ErrorReporter.report(ex)
        }
        return null
    }

    fun showBitmapOverlay(bitmap: Bitmap) {
        val frame = reuseSurfaceApi?.surfaceView()?.parent ?: return
        if (frame !is FrameLayout) return
        val view = AppCompatImageView(frame.context)
        try {
            view.setImageBitmap(bitmap)
        } catch (e: Exception) {
            // ignored
        }
        view.scaleType = ImageView.ScaleType.CENTER_CROP
        val params = savedLayoutParams?.let { FrameLayout.LayoutParams(it.first) } ?: DefaultLayoutParams.create(frame.context)
        LayoutHelper.setImageLayoutParams(view, params)
        CornerUtils.setCornerRadius(view, savedLayoutParams?.second ?: DpUtils.dpOfNumber(20.0f))
        frame.addView(view)
    }

    fun setupPreviewView(view: RoundedImageView) {
        val params = FrameLayout.LayoutParams(
            Rounding.roundToInt(DpUtils.dpOfNumber(Float.fromBits((PREVIEW_SIZE shr 32).toInt()))),
            Rounding.roundToInt(DpUtils.dpOfNumber(Float.fromBits((PREVIEW_SIZE and 0xffffffffL).toInt())))
        )
        params.gravity = Gravity.TOP or Gravity.START
        MarginUtils.setRelativeMargins(
            params,
            view.context,
            Rounding.roundToInt(DpUtils.dpOfFloat(R_GAP)),
            Rounding.roundToInt(DpUtils.dpOfFloat(BUTTON_SIZE)),
            0,
            0,
            true
        )
        ViewTweaks.prepare(view)
        view.layoutParams = params
        view.setRoundCorners(CornerShapes.rounded(40.0f))
    }
}
