/*
 * Hosts a celebration template preview: a scene whose SurfaceView plays an NLE model through a
 * lazily created CelebrationTemplatePlayer, optionally over a Lottie background. setupPlayer
 * either does the first binding (isInit true) or swaps a new model into a running player, and it
 * may be called before the scene's view exists. It always stores the model first, so onViewCreated
 * can replay it once the views are bound. Work that needs the placeholder view is deferred in
 * pendingAction. Lifecycle callbacks pause, resume and release the player, and onDestroyView
 * resets state so that the next init runs the full setup again.
 */
package app.ui

import app.lambda.PreviewObserver
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import app.ui.click2.ViewClickListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import app.ui.LottieCompositionFactory
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.scene.Scene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS534S0100000_7

class CelebrationPreviewScene : UserVisibleHintGroupScene() {
    /**
     * Zero means the size is not known yet; setupPlayer returns early until canvasWidth is set.
     */
    var canvasWidth = 0
    var canvasHeight = 0

    var surfaceView: SurfaceView? = null
    var radiusLayout: RadiusLayout? = null
    var lottieView: LottieAnimationView? = null
    var placeholderView: View? = null
    /**
     * Holds work from setupPlayer that needs placeholderView; onViewCreated runs it once and
     * clears it.
     */
    var pendingAction: LambdaBase? = null

    var lifecycleOwner: HostScene? = null
    var editModel: VideoPublishEditModel? = null
    var previewHelper: PreviewHelper? = null

    var nleModel: NLEModel? = null
    var celebrationType = 0
    /**
     * Set after a full init setup, so a repeated init call returns early; cleared in
     * onDestroyView.
     */
    var previewSetupDone = false

    var previewController: CelebrationTemplatePlayer? = null

    /**
     * Creates the player on first use from editModel and the canvas size at that moment. While
     * editModel is null it returns null, and a later call tries again.
     */
    fun ensurePreviewController(): CelebrationTemplatePlayer? {
        if (previewController == null) {
            val model = editModel
            previewController = if (model == null) null else CelebrationTemplatePlayer(canvasWidth, canvasHeight, model)
        }
        return previewController
    }

    fun setupPlayer(model: NLEModel, isInit: Boolean, sceneRootView: ViewGroup?) {
        nleModel = model
        // nleModel is assigned before this check, so a skipped or failed call still leaves the
        // model for onViewCreated to replay.
        if (isInit && previewSetupDone) return

        // Before the scene has its own view, the surface can only be found through the caller's
        // root view.
        if (surfaceView == null && mView == null && sceneRootView != null) {
            surfaceView = sceneRootView.findViewById<SurfaceView>(R.id.video_view)
        }
        if (surfaceView == null) return
        val lifecycle: Scene = lifecycleOwner ?: return
        // Each of these guards returns silently; the stored nleModel lets a later call complete
        // the setup.
        if (canvasWidth == 0) return
        val context: Context = lifecycle.sceneContext ?: return
        val tag = LogTag.TAG
        Logger6.debug(tag, "CeleTempPreview, setupPlayer: nleModel = " + model.hashCode() + ", isInit = " + isInit)

        if (isInit) {
            // The preview background applies only when celebrationType is 2 and the setting is on;
            // onViewCreated checks the same condition for the surface z-order.
            val enablePreviewBg = celebrationType == 2 && SettingsManager
                .getPrimaryProvider()
                .getBoolean(31744, "enable_eoy_ui_preview_background", true, false)
            if (!enablePreviewBg) {
                placeholderView?.hide()
                // Before onViewCreated the placeholder is not bound yet, so hiding it is deferred
                // to pendingAction.
                if (placeholderView == null) {
                    pendingAction = AwS534S0100000_7(this, 653)
                }
            } else {
                val params = EoyCelebrationHelper.getResourceParams()
                val lottieUrl: String = params.previewLottie
                // An empty URL becomes null, so no Lottie view is shown or loaded.
                val previewLottie = if (lottieUrl.length > 0) lottieUrl else null
                Logger6.log(tag, "CeleTempPreview", "play lottie, celebrationType = $celebrationType, url = $previewLottie")
                if (previewLottie != null) {
                    lottieView?.let { SystemApiHooks.setVisibility(0, it) }
                    val task = LottieCompositionFactory.fromUrl(ViewHelper3.appContext, previewLottie)
                    task.addListener(ResultDispatcher(this, 3))
                    task.addFailureListener(ResultDispatcher(this, 4))
                }
            }

            val lifecycle2 = lifecycleOwner
            if (lifecycle2 != null) {
                // Pushes the current canvas size into the player, any preview params it already
                // has, and the edit post model, so all of them agree before the surface is bound.
                ensurePreviewController()?.let { ctrl ->
                    val w = canvasWidth
                    val h = canvasHeight
                    ctrl.canvasWidth = w
                    ctrl.canvasHeight = h
                    val param = ctrl.previewParamsLiveData.value
                    if (param != null) {
                        param.mCanvasWidth = w
                        param.mCanvasHeight = h
                        ctrl.editModel.creativeModel.editPostModel?.setVideoCanvasWidth(w)
                        val ep = ctrl.editModel.creativeModel.editPostModel
                        if (ep != null) {
                            ep.setVideoCanvasHeight(param.mCanvasHeight)
                        }
                    }
                }

                ensurePreviewController()?.let { ctrl ->
                    val sv = surfaceView
                    if (sv != null) {
                        Logger6.debug(tag, "CelePlayer, setData")
                        // Builds fresh preview params with auto play intercepted; they are stored
                        // in the LiveData before the compiler is handed that LiveData, so binding
                        // sees the new size.
                        val previewParams = EditPreviewHelper.toPreviewParams(ctrl.editModel, -1, -1, -1)
                        previewParams.interceptAutoPlay = true
                        previewParams.mCanvasWidth = ctrl.canvasWidth
                        val w2 = previewParams.mCanvasWidth
                        previewParams.mCanvasHeight = ctrl.canvasHeight
                        previewParams.mPageMode = 100
                        ctrl.editModel.creativeModel.editPostModel?.setVideoCanvasWidth(w2)
                        val ep = ctrl.editModel.creativeModel.editPostModel
                        if (ep != null) {
                            ep.setVideoCanvasHeight(previewParams.mCanvasHeight)
                        }
                        ctrl.previewParamsLiveData.value = previewParams
                        ctrl.stickerCompiler.also { compiler ->
                            compiler.nleModel = model
                            compiler.previewParams = ctrl.previewParamsLiveData
                            compiler.bindEditor(context, lifecycle2, sv, ctrl.editModel)
                        }
                        val audio = ctrl.stickerCompiler.audioController
                        if (audio is EditorState) {
                            audio.refresh()
                            audio.commit()
                        }
                        // Marks the data ready and paused so that resumePlayback starts from a
                        // prepared state.
                        ctrl.hasSetupData = true
                        ctrl.isPaused = true
                        ctrl.stickerCompiler.playbackState.observe(lifecycle2, PreviewObserver(ctrl, 62))
                        ctrl.resumePlayback()
                    }
                }
                previewSetupDone = true
            }
        } else {
            val lifecycle2 = lifecycleOwner
            if (lifecycle2 == null) return
            // For a new model on a running player, playback stops first, the model is swapped into
            // the existing compiler and playback resumes, without rebinding the surface. Nothing
            // happens while editModel is null.
            ensurePreviewController()?.let { ctrl ->
                if (ctrl.isPlaying) {
                    ctrl.stickerCompiler.editorState?.stop()
                    ctrl.isPlaying = false
                }
                ctrl.stickerCompiler.updateNLEModel(model)
                ctrl.hasSetupData = true
                ctrl.isPaused = true
                ctrl.resumePlayback()
            }
        }
    }

    /**
     * Hides the placeholder, then shows and plays the given Lottie composition on lottieView.
     */
    fun showComposition(composition: LottieComposition) {
        placeholderView?.hide()
        lottieView?.let { SystemApiHooks.setVisibility(0, it) }
        lottieView?.setComposition(composition)
        lottieView?.playAnimation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ServiceLocator30.getInstance().onSceneCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        Logger6.debug(LogTag.TAG, "CeleTempPreview, onCreateView")
        return SystemApiHooks.inflate(inflater, R.layout.evr, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Marks the player stopped and releases its compiler, then drops it; clearing
        // previewSetupDone makes the next init call bind a new player.
        ensurePreviewController()?.let { ctrl ->
            ctrl.isLifecycleStopped = true
            ctrl.stickerCompiler.release()
        }
        previewController = null
        previewSetupDone = false
    }

    override fun onPause() {
        super.onPause()
        Logger6.debug(LogTag.TAG, "CeleTempPreview, onPause")
        // Pauses through the player, which is created here if editModel is already set.
        ensurePreviewController()?.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        Logger6.debug(LogTag.TAG, "CeleTempPreview, onResume")
        ensurePreviewController()?.resumePlayback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        surfaceView = findViewById<SurfaceView>(R.id.video_view)
        radiusLayout = findViewById<RadiusLayout>(R.id.d3p)
        lottieView = findViewById<LottieAnimationView>(R.id.n7q)
        placeholderView = findViewById<View>(R.id.d3w)

        // Replays setup with the stored model now that the views are bound; the null root is
        // enough because surfaceView was just found in this scene's own view.
        nleModel?.let { setupPlayer(it, true, null) }

        val ctype = celebrationType
        // Only for celebration types where the preview jumps to the editor does a tap on the
        // surface get a click listener.
        if (EoyCelebrationHelper.isUiPreviewJumpEdit(ctype)) {
            surfaceView?.let { sv ->
                SystemApiHooks.setOnClickListener(ViewClickListener(this, 5), sv)
            }
            Logger6.log(LogTag.TAG, "OnThisDayVideoPreviewScene", "set click listener on SurfaceView with callback")
        }

        // Runs the action deferred by setupPlayer while the placeholder view was not yet bound
        pendingAction?.let { (it as Function0<*>).invoke() }
        // Cleared so the deferred action runs only once.
        pendingAction = null

        if (celebrationType == 2 &&
            SettingsManager.getPrimaryProvider().getBoolean(31744, "enable_eoy_ui_preview_background", true, false)
        ) {
            radiusLayout?.let {
                it.LL = false
                it.invalidate()
            }
            // With the preview background on, the surface is placed above the window's content so
            // that the video stays visible over the background.
            surfaceView?.setZOrderOnTop(true)
            surfaceView?.setZOrderMediaOverlay(true)
        }
    }
}
