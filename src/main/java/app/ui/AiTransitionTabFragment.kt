package app.ui

import Y.ClickListener32
import Y.ClickListener7
import Y.ObserverCallback32
import Y.ObserverCallback7
import android.animation.ValueAnimator
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationSubType
import com.ss.android.ugc.aweme.network.NetworkConnectivityLifecycleObserver
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS211S0000000_30
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS401S0200000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS570S0100000_8
import kotlin.jvm.internal.AwS594S0100000_32
import kotlinx.coroutines.Job
import unnamed.CurveFeatureFlags

class AiTransitionTabFragment(
    val editModel: VideoPublishEditModel?,
    val hostActivity: Activity,
    val diContainer: DiContainer,
    onCompletionCallback: AwS570S0100000_8
) : BaseResourceScene(), PromptEditView {
    val onCompletionCallback: (Int) -> Unit = onCompletionCallback
    val placeholderView = LazyFactory.lazy(AwS559S0100000_32(this, 625))
    val retryContainer = LazyFactory.lazy(AwS559S0100000_32(this, 626))
    val promptContainer = LazyFactory.lazy(AwS559S0100000_32(this, 618))
    val generateButton = LazyFactory.lazy(AwS559S0100000_32(this, 627))
    val transitionIcon = LazyFactory.lazy(AwS559S0100000_32(this, 628))
    val loadingAnimation = LazyFactory.lazy(AwS559S0100000_32(this, 629))
    val overlayView = LazyFactory.lazy(AwS559S0100000_32(this, 630))
    val promptTextView = LazyFactory.lazy(AwS559S0100000_32(this, 619))
    val rotateImageView = LazyFactory.lazy(AwS559S0100000_32(this, 624))
    val slotEditorController = LazyFactory.lazy(AwS559S0100000_32(this, 615))

    val fallbackLabel = LazyFactory.lazy(AFwS211S0000000_30.`get$arr$`(386))
    val loadingState = MutableLiveData<Pair<Boolean, Boolean?>>()
    val authorizationRequest = MutableEvent<Boolean>()
    val editorSession = LazyFactory.lazy(AwS559S0100000_32(this, 620))
    val aigcRepository = LazyFactory.lazy(AwS559S0100000_32(this, 621))
    val consoleBarApi = LazyFactory.lazy(AwS559S0100000_32(this, 617))
    val generationSubmitter = LazyFactory.lazy(AwS559S0100000_32(this, 614))
    val extraView = LazyFactory.lazy(AwS559S0100000_32(this, 616))
    val trackPanelApi = LazyFactory.lazy(AwS559S0100000_32(this, 623))
    var modelHolder: ModelHolder3? = null
    var trackSlot: NLETrackSlot? = null
    var isLowEndDevice = AigcPreferences.isAuthorized()
    val aigcGenerationApi = LazyFactory.lazy(AwS559S0100000_32(this, 622))
    var coverImageView: SmartImageView? = null
    var job: Job? = null
    var secondCoverImageView: SmartImageView? = null
    var promptItem: PromptItem? = null
    var hasPendingSelection = false
    var selectedIndex: Int? = null
    var statusCode = 0
    var hasStartedGeneration = false
    var transitionState = AiTransitionGenerateCondition()

    val currentEditorContext get() = editorSession.getValue() as EditorContext2?

    val currentAigcRepository get() = aigcRepository.getValue() as AigcRepository?

    fun syncTrackSlot() {
        val cx = currentEditorContext
        val slot = cx?.getSelectedTransition()?.fromSlot
        if (slot?.uuid != trackSlot?.uuid) {
            job?.let { if (it.isActive) it.cancel() }
            setCoverImages(null, null)
            val slots = (slotEditorController.getValue() as SlotEditorController?)?.resolveSlots(currentEditorContext)
            if (slots != null && slots.size >= 2) {
                setCoverImages(ListProtector.get(slots, 0), ListProtector.get(slots, 1))
            } else {
                job = CoroutineLauncher6.launch(
                    lifecycleScope, null, null,
                    GenerateAiTransitionAction(this, null), 3
                )
            }
        }
        trackSlot = slot
    }


    override fun isLoading(): MutableLiveData<Pair<Boolean, Boolean?>> = loadingState

    override fun onDestroyView() {
        super.onDestroyView()
        (aigcGenerationApi.getValue() as AigcGenerationApi).cancel(AIGCGenerationParamType.T2V_TYPE)
        job?.cancel()
        job = null
        (trackPanelApi.getValue() as TimelineEditor2?)?.getTrackView()?.let {
            if (it is MainTrackTransitionView) it.enableMainTrackTransitionClickable(true)
        }
        updateToolbarState(false)
    }

    override fun onPause() {
        super.onPause()
        ToolsLog.log(LogTag2.DEFAULT, "AI_Transition", "onPause: ai transition tab scene")
    }

    override fun onResume() {
        super.onResume()
        ToolsLog.log(LogTag2.DEFAULT, "AI_Transition", "onResume: ai transition tab scene")
    }

    override fun onStart() {
        super.onStart()
        ToolsLog.log(LogTag2.DEFAULT, "AI_Transition", "onStart: ai transition tab scene")
    }

    override fun onStop() {
        super.onStop()
        ToolsLog.log(LogTag2.DEFAULT, "AI_Transition", "onStop: ai transition tab scene")
    }

    override fun onPanelVisibilityChanged(visible: Boolean) {
        if (visible) {
            if (!hasStartedGeneration) {
                hasStartedGeneration = true
                (aigcGenerationApi.getValue() as AigcGenerationApi).generate(
                    AIGCGenerationParamType.T2V_TYPE,
                    AIGCGenerationSubType.AI_TRANSITION,
                    AwS594S0100000_32(this, 438)
                )
                CoroutineLauncher6.launch(
                    lifecycleScope, null, null,
                    ObserveTransitionAction(this, null), 3
                )
            }
            syncTrackSlot()
        }
    }

    fun reportTransitionEvent(boostedPromptEnabled: Boolean) {
        val model = editModel ?: return
        val ctx = getSceneContext() ?: return
        val text = transitionState.promptText ?: promptItem?.prompt ?: "Generate video to use as transition"
        val duration = ctx.getString(R.string.nh4, "5")
        val source = if (transitionState.promptText == null) "default" else "modify"
        AigcEventReporter.sendTextToVideoGenerateClick(
            model, currentEditorContext,
            "ep_transition", false,
            isLowEndDevice, (defaultRatioKeys()?.getOrNull(0) as String?) ?: "",
            text, duration, transitionState.count,
            if (boostedPromptEnabled) "enable" else "disable",
            0, "ai_transition",
            0, 2,
            source, null,
            null, null
        )
    }

    fun applyTransitionState(state: AiTransitionGenerateCondition) {
        transitionState = state
        // Generation needs both frames, a prompt of at most 2000 chars, a positive count and a network connection
        val enabled = if (state.firstFramePath == null || state.secondFramePath == null) false
        else (state.promptText?.length ?: 0) <= 2000 && state.count > 0 && state.isNetConnect
        (generateButton.getValue() as View).let { it.isEnabled = enabled; it.isClickable = enabled }
        (overlayView.getValue() as View).let { ViewUtils5.setViewVisibility(if (enabled) 8 else 0, it) }
        if (!enabled) setLoadingState(false, false)
    }

    fun updatePromptText(text: String?) {
        applyTransitionState(transitionState.copy(promptText = text))
        (promptTextView.getValue() as TextView).text = if (text.isNullOrEmpty()) getString(R.string.ioq) else text
    }

    fun updateToolbarState(loading: Boolean) {
        if ((generationSubmitter.getValue() as AigcPanelCallbacks?)?.isGenerating() == true) return
        if (loading) {
            (consoleBarApi.getValue() as LiveStateAdapter?)?.onRelease()
            (consoleBarApi.getValue() as LiveStateAdapter?)?.let {
                it.applyToolbarActions(
                    arrayOf(ToolbarAction4.UNDO, ToolbarAction4.REDO, ToolbarAction4.FULL_SCREEN),
                    isSelectionVisible = false
                )
            }
        } else {
            (consoleBarApi.getValue() as LiveStateAdapter?)?.onPrepare()
            (consoleBarApi.getValue() as LiveStateAdapter?)?.let {
                it.applyToolbarActions(
                    arrayOf(ToolbarAction4.FULL_SCREEN),
                    isSelectionVisible = true
                )
            }
        }
    }

    override fun onPromptChanged(index: Int, text: String?) {
        val statusCode = if (!text.isNullOrEmpty()) index else 0
        this.statusCode = statusCode
        updatePromptText(text)
        getSceneContext() ?: return
        val state = transitionState
        val canGenerate = state.firstFramePath != null && state.secondFramePath != null &&
            (state.promptText?.let { it.length > 2000 } != true) && state.count > 0 && state.isNetConnect &&
            try { NetworkMonitor.isNetworkAvailable() } catch (_: Exception) { false }
        if (canGenerate) {
            (generateButton.getValue() as View).performClick()
        } else {
            (overlayView.getValue() as View).performClick()
        }
    }

    fun ensureAuthorized(onDismiss: (() -> Unit)?, onAuthorized: () -> Unit) {
        if (AigcPreferences.isAuthorized()) {
            onAuthorized()
            onDismiss?.invoke()
            return
        }
        val model = editModel
        if (model != null) EventTracker43.trackEventAll(
            "ai_create_authorized_popup_show",
            AigcEventReporter.createParams(model, currentEditorContext).params
        )
        val activity: Activity = this.mActivity ?: return
        authorizationRequest.post(true)
        PromptDialogHelper.showTermsDialog(
            activity, AwS366S0200000_7(this, onAuthorized, 116),
            AwS534S0100000_7(this, 549), AwS401S0200000_7(this, onDismiss, 88)
        )
    }

    fun setCoverImages(first: String?, second: String?) {
        if (first != null) coverImageView?.let { view ->
            ViewUtils5.submitRequest(ImageRequestFactory4.createRequest(LocalFile(first)).apply {
                context = view.context; imageView = view
            })
        }
        if (second != null) secondCoverImageView?.let { view ->
            ViewUtils5.submitRequest(ImageRequestFactory4.createRequest(LocalFile(second)).apply {
                context = view.context; imageView = view
            })
        }
        applyTransitionState(transitionState.copy(firstFramePath = first, secondFramePath = second))
    }

    fun setLoadingState(loading: Boolean, result: Boolean?) {
        loadingState.setValue(Pair(loading, result))
        (generateButton.getValue() as View).isEnabled = !loading
        (promptContainer.getValue() as View).isEnabled = !loading
        (transitionIcon.getValue() as TuxIconView).let { ViewUtils5.setTuxIconVisibility(it, if (loading) 8 else 0) }
        (loadingAnimation.getValue() as LoadingAnimationView).apply {
            ViewUtils5.setAnimationVisibility(if (loading) 0 else 8, this)
            if (!loading) cancelAnimation() else {
                repeatCount = ValueAnimator.INFINITE
                if (!isAnimating) { progress = 0f; playAnimation() }
            }
        }
        val holder = modelHolder
        if (holder != null) {
            val view = holder.model.eventInterceptView
            if (view != null) view.setInterceptAllEvent(loading)
        }
        (trackPanelApi.getValue() as TimelineEditor2?)?.getTrackView()?.let {
            if (it is MainTrackTransitionView) it.enableMainTrackTransitionClickable(!loading)
        }
        updateToolbarState(loading)
        mView?.let { ViewUtils5.setViewAlpha(it, if (loading) 0.4f else 1.0f) }
    }


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        if (CurveFeatureFlags.isEnabled()) {
            return ViewUtils5.inflateView(layoutInflater, R.layout.kq, viewGroup, false) as ViewGroup
        } else {
            return ViewUtils5.inflateView(layoutInflater, R.layout.kp, viewGroup, false) as ViewGroup
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        (groupHost as Function1<Boolean, Unit>?)?.invoke(true)
        coverImageView = view.findViewById<View>(R.id.vbh) as SmartImageView?
        secondCoverImageView = view.findViewById<View>(R.id.gqd) as SmartImageView?

        val context = view.context

        if (RtlHelper.isContextRtl(context)) {
            ViewUtils5.rotateView(rotateImageView.getValue() as SmartImageView, 180f)
        }

        ViewUtils5.setOnClick(generateButton.getValue() as ConstraintLayout, ClickListener7(this, 100))
        ViewUtils5.setOnClick(promptContainer.getValue() as ConstraintLayout, ClickListener32(this, 83))
        ViewUtils5.setOnTouch(ClickListener7(this, 99), (overlayView.getValue() as View))
        ViewUtils5.setOnClick(
            retryContainer.getValue() as ConstraintLayout, ClickListener32(this, 82)
        )

        (currentAigcRepository)?.observeResults()?.observe(
            this,
            ObserverCallback7(
                this,
                63
            )
        )
        currentAigcRepository?.observeSelected()?.observe(
            this,
            ObserverCallback32(
                this,
                81
            )
        )

        getSceneContext()?.let { ViewUtils5.getSystemService(it, "connectivity") }?.let {
            if (it is ConnectivityManager) {
                val observer = NetworkConnectivityLifecycleObserver(
                    it,
                    ViewActionDispatcher(
                        this
                    )
                )
                getLifecycle().addObserver(observer)
            }
        }


        syncTrackSlot()
        val state = transitionState
        getSceneContext()
        applyTransitionState(state.copy(isNetConnect = try { NetworkMonitor.isNetworkAvailable() } catch (_: Exception) { false }))
    }

    override fun createResourceListView(): ResourceListView? {
        return null
    }

    override fun bindResources() {
    }

    companion object {
        const val DEFAULT_STATUS_CODE = 0
    }

}
