/*
 * Intercepts sticker effect requests and either starts a face scan or shows the effect's
 * background view behind the camera preview. bindResult is the main entry: it records the
 * request's effect, then launches the scan entry or calls showEffectPanel, based on the extras,
 * the scan controller's state and the apply mode. showEffectPanel attaches the background view to
 * the preview container and keeps it sized to the preview through a layout listener. It also
 * inserts a guide view at the bottom of the given layout and binds the effect's cover and ids.
 * clearCachedEffect undoes those steps, and messages of type 41 and 69 become scan reports once
 * lifecycle and camera-scene checks pass.
 */
package app.ui

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.getCoverUrl
import app.effect.panel.EffectPanelView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 扫脸特效 Scene。
 *
 * 负责特效面板背景视图的显示与移除、扫脸触发以及相关消息处理。
 */
class FaceScanEffectScene(
    private val activity: ActivityHost2,
    private val owner: LifecycleOwner,
    private val diContainer: DiContainer,
    private val stickerController: StickerController2,
    private val effectHandlerChain: EffectHandlerChain,
    private val artistAccess: ArtistAccess?,
    private val launchCallback: LaunchCallback?,
    private val layout: FrameLayout?
) : AbstractEffectInterceptor(), AigcMessageListener, CloseListener, ApiComponentOwner {

    private val shortVideoContext: ShortVideoContext by diContainer.inject(ShortVideoContext::class.java, null)
    val stickerApiComponent: EffectPanelView by diContainer.inject(EffectPanelView::class.java, null)
    val cameraApiComponent: LiveCameraApi by diContainer.inject(LiveCameraApi::class.java, null)

    private val effectPanelState = lazy { FaceScanPanelState() }
    /**
     * Editor-origin values are read from the request extras only when a scan starts for a
     * non-recovering request. A recovering request reuses the values from the earlier launch, and
     * onMessageReceived passes them into the verify-success report.
     */
    private var isFromEditorTab = false
    private var isEditorProOutlinker = false
    private var editorProOutlinker = ""
    /**
     * Effect of the latest request or selection. clearCachedEffect sets it to null, so callers
     * clear first and assign afterwards.
     */
    private var selectedEffect: Effect? = null
    private val faceScanState = lazy { FaceScanController(activity, owner) }
    private val faceScanViewModel = lazy { FaceScanViewModel(activity) }
    private val entryViewModel = lazy { ScanFaceEntryLauncher(activity, diContainer) }
    private val backgroundHolder = lazy<View?> { FaceScanGuideView(activity) }
    private val scanResultViewModel = lazy { AigcMessageHandler(faceScanState.value) }
    private val backgroundDelegate = { getEffectView() }
    /**
     * Kept as a Lazy value rather than a delegate so clearCachedEffect can test isInitialized()
     * and skip creating the provider just to tear it down.
     */
    private val effectViewHolder = lazy { diContainer.find(null, BackgroundProvider::class.java) }

    // 预览布局变化时重新对齐背景视图
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        adjustPreviewMargins(getEffectView()?.getBackgroundView())
    }

    override fun onClose() {
    }

    override fun onEffectSelected(effect: Effect) {
        // 效果被选中
        setEffect(effect, true)
    }

    override fun onDetach() {
    }

    /**
     * With isBackground false the current effect is cleared and the new one only remembered; with
     * true a non-null effect is shown at once and selectedEffect is left as it is.
     * onEffectSelected always takes the second path.
     */
    override fun setEffect(effect: Effect?, isBackground: Boolean) {
        if (!isBackground) {
            clearCachedEffect()
            selectedEffect = effect
        } else {
            effect?.let { showEffectPanel(it) }
        }
    }

    fun showEffectPanel(effect: Effect) {
        val previewView = cameraApiComponent.getRootFunction().getViewFunction()
        val effectView = getEffectView()
        // The background view is added only when it has no parent, so calling this again for
        // another effect does not add it twice. It is sized to the preview before insertion.
        if (effectView != null) {
            val backgroundView = effectView.getBackgroundView()
            if (backgroundView != null && backgroundView.parent == null) {
                adjustPreviewMargins(backgroundView)
                previewView.addView(backgroundView)
            }
        }
        // Removing before adding leaves exactly one registration of the listener however many
        // times the panel is shown.
        cameraApiComponent.getRootFunction().getViewFunction().getView()
            .removeOnLayoutChangeListener(layoutChangeListener)
        cameraApiComponent.getRootFunction().getViewFunction().getView()
            .addOnLayoutChangeListener(layoutChangeListener)

        // The guide view is detached from whatever parent holds it and inserted at index 0 of
        // layout, beneath that layout's other children. When layout is null it stays detached. The
        // bound prop source falls back to "other" when there is no current sticker or no source.
        val panelParent = backgroundHolder.value?.parent
        if (panelParent is ViewGroup) {
            ViewUtils.removeChildView(backgroundHolder.value, panelParent)
        }
        layout?.addView(backgroundHolder.value, 0)

        // 显示效果
        getEffectView()?.let { view ->
            view.bindEffect(
                coverUrl = effect.getCoverUrl(),
                effectId = effect.getEffectId(),
                resourceId = effect.getResourceId(),
                propSource = stickerApiComponent.getCurrentStickerBean()?.getPropSource() ?: "other"
            )
        }

        // Registers clearCachedEffect as the artist access action; clearCachedEffect sets the
        // action back to null, so it is held only while a panel is shown.
        artistAccess?.setAction { clearCachedEffect() }
    }

    /**
     * Copies the preview's current width and height plus its top, left and right margins. The
     * bottom margin stays 0, and each margin reads 0 when the preview's params are not
     * MarginLayoutParams. Example: a 1080x1920 preview with topMargin 120 gives the background
     * view 1080x1920 at topMargin 120. Sizes are read at call time, which is why the layout
     * listener calls this again after each preview layout.
     */
    fun adjustPreviewMargins(view: View?) {
        // 按预览视图的尺寸和边距设置背景视图的布局参数
        val previewView = cameraApiComponent.getPreviewView()
        val params = FrameLayout.LayoutParams(previewView.width, previewView.height)
        params.topMargin = (previewView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        params.leftMargin = (previewView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        params.rightMargin = (previewView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        if (view != null) {
            ViewUtils.setLayoutParamsSafely(view, params)
        }
    }

    fun getEffectView(): BackgroundProvider? {
        return effectViewHolder.value
    }

    /**
     * All three must hold: the effect is supported, the AI self check is on, and the effect does
     * not use multiple cameras.
     */
    override fun matchesRequest(request: ComponentRequest): Boolean {
        return EffectUtils.isSupported(request.effect) &&
            AiSelfEnableChecker.isAiSelfEnabled() &&
            !EffectFlags.useMultiCamera(request.effect)
    }

    override fun bindResult(result: StickerHandleResult, request: ComponentRequest) {
        clearCachedEffect()
        selectedEffect = request.effect

        // A scan starts when the extras ask for it, or when a recovering request finds a scan
        // still running. Example: RECOVER with state SCANNING restarts scanning and keeps the
        // stored editor flags, while a fresh request with start_scan_face_immediately reads new
        // flags.
        if (request.extras?.getBoolean("start_scan_face_immediately") == true ||
            (faceScanState.value.state == ScanState.SCANNING && request.applyMode == ApplyMode.RECOVER)) {

            faceScanState.value.startScanning()

            if (request.applyMode != ApplyMode.RECOVER) {
                request.extras?.let {
                    isFromEditorTab = it.getBoolean("is_from_editor_tab")
                    isEditorProOutlinker = it.getBoolean("arg_is_editor_pro_outlinker")
                    editorProOutlinker = it.getString("arg_editor_pro_outlinker") ?: ""
                }
            }

            val launcher = entryViewModel.value
            val isFromEditor = isFromEditorTab
            val isOutlinker = isEditorProOutlinker
            val outlinkerTag = editorProOutlinker
            val previous = selectedEffect

            // Recovering requests pass a null entry. Other requests read the serialized entry from
            // the extras, using the typed getSerializable from API 33 and a cast below it. They
            // fall back to the effect-panel entry when the entry is absent or of another type.
            val entry = if (request.applyMode == ApplyMode.RECOVER) null else {
                when {
                    Build.VERSION.SDK_INT >= 33 -> request.extras?.getSerializable("start_scan_face_entry", EffectLaunchEntry::class.java)
                    else -> request.extras?.getSerializable("start_scan_face_entry") as? EffectLaunchEntry
                } ?: EffectLaunchEntry.START_SCAN_FACE_ENTRY_EFFECT_PANEL
            }

            // Missing extras give false for the white T-shirt flag and null for the two strings.
            val isWhiteTShirt = request.extras?.getBoolean("scan_face_entry_white_t_shirt") ?: false
            val sourceStyleId = request.extras?.getString("scan_face_entry_source_style_id")
            val tabSwitchTag = request.extras?.getString("scan_face_previous_tab_switch_tag")

            launcher.launch(
                entry = entry,
                isWhiteTShirt = isWhiteTShirt,
                sourceStyleId = sourceStyleId,
                isFromEditorTab = isFromEditor,
                isEditorProOutlinker = isOutlinker,
                editorProOutlinker = outlinkerTag,
                previousTabSwitchTag = tabSwitchTag,
                selectedEffect = previous
            )
        } else if (!(faceScanState.value.state == ScanState.GENERATING && request.applyMode == ApplyMode.RECOVER)) {
            // Skipped for a recovering request while the scan is generating, so no panel is shown
            // over that state; otherwise the request's effect, if any, is shown.
            selectedEffect?.let { effect -> showEffectPanel(effect) }
        }
    }

    override fun clearCachedEffect() {
        // Each step does nothing when its view or listener is already gone, so repeated calls are safe.

        if (effectViewHolder.isInitialized()) {
            // Reached only when the provider was already created, so clearing never triggers its
            // container lookup.
            getEffectView()?.hide()
            getEffectView()?.getBackgroundView()?.let {
                cameraApiComponent.getRootFunction().getViewFunction().removeView(it)
            }
        }

        // The listener is removed in every case. The guide view is detached only from layout, not
        // from any other parent.
        cameraApiComponent.getRootFunction().getViewFunction().getView().removeOnLayoutChangeListener(layoutChangeListener)
        selectedEffect = null
        artistAccess?.setAction(null)
        layout?.let { parent ->
            ViewUtils.removeViewFromParent(backgroundHolder.value, parent)
        }
    }

    override fun onMessageReceived(
        type: Int,
        arg1: Int,
        arg2: Int,
        payload: String?
    ) {
        // When front-camera mode or the roll check is on, messages are dropped until the owner's
        // lifecycle has reached CREATED.
        if (((ModeConfig.requiresFrontCameraMode() || CreativeAbRollChecker.isAbRollEnabled()) &&
                !owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))) return

        val cameraScene = diContainer.find(null, TikTokCameraBaseGroupScene::class.java)
        // The record scene is preferred, with the camera scene as fallback. In front-camera mode a
        // missing scene or activity drops the message.
        val parentScene = cameraScene?.getRecordScene() ?: cameraScene
        if (ModeConfig.requiresFrontCameraMode() && (parentScene == null || parentScene.mActivity == null)) return

        val handler = scanResultViewModel.value
        val previous = selectedEffect
        val effectId = previous?.getEffectId()
        val isFromEditor = isFromEditorTab
        val isOutlinker = isEditorProOutlinker
        val outlinkerTag = editorProOutlinker

        when (type) {
            // The payload is matched case-sensitively with countdown checked first. A countdown
            // payload reports the scan start with arg1; a photoTaken payload reports verify
            // success with the stored editor flags. A null payload is ignored.
            41 -> {
                payload?.let { message ->
                    when {
                        message.contains("countdown", false) -> AimeFaceVerifyReporter.reportFaceScanStart(arg1)
                        message.contains("photoTaken", false) -> AimeFaceVerifyReporter.reportFaceVerifySuccess(
                            managerId = null,
                            sourceKey = outlinkerTag,
                            isFromEditor = isFromEditor,
                            isOutlinker = isOutlinker
                        )
                    }
                }
            }

            // Requires both a payload and a selected effect id. The report runs on the main
            // dispatcher in the scan component's lifecycle scope, so it is cancelled if that
            // lifecycle is destroyed.
            69 -> {
                if (payload == null || effectId == null) return

                val scanViewModel = handler.scanComponent
                val lifecycleOwner = scanViewModel.lifecycleOwner

                lifecycleOwner.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    scanViewModel.reportScanVerifySuccess(payload, effectId)
                }
            }
        }
    }

    override fun getDiContainer(): DiContainer = diContainer
}
