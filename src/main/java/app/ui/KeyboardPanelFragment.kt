/*
 * Hosts a text-editing panel whose editor gets focus and a posted keyboard request whenever the
 * panel is shown and the current AigcCreateState has shouldShow set. Child views are held as lazy
 * values that are read through value and cast where they are used. Focus work flows from onShow to
 * requestEditorFocus, which first calls cancelPendingFocus. These two methods share focusRunnable,
 * so only one focus runnable is posted at a time. onActivityCreated then adds a stroke border to
 * the background and subscribes to many state properties. It also installs click, focus, insets,
 * text and pre-IME back handlers on the views.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS578S0100000_16
import kotlin.jvm.internal.AwS591S0100000_29
import kotlin.jvm.internal.AwS593S0100000_31
import kotlin.jvm.internal.AwS594S0100000_32
import callbacks.ClickActionListener
import callbacks.FocusRunnable
import callbacks.RunnableAction
import clickwrap.ClickListenerWrapper
import app.ui.click3.TrackingClickListener

class KeyboardPanelFragment : BaseFragment2<AigcCreateState, EditTextActions>() {

    // Instance vars
    var pendingFocus: Boolean? = null
    var focusHandled: Boolean = false
    var focusCallback: RunnableAction? = null
    /**
     * Holds the runnable currently posted on the root view, or null when none is pending;
     * requestEditorFocus sets it and cancelPendingFocus clears it.
     */
    var focusRunnable: FocusRunnable? = null

    /**
     * Each view field is a lazy value cast at its use site, so a mismatched type only fails with
     * ClassCastException when it is first read.
     */
    val editorContainer: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 489))
    val toolbarLayout: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 486))
    val actionLayout: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 487))
    val bottomLayout: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 491))
    val emojiButton: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 493))
    val cancelView: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 488))
    val sendButtonView: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 495))
    val stickerView: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 496))
    val titleView: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 497))
    val backgroundView: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 490))
    val tabsView: LazyValue = LazyFactory.create(AwS559S0100000_32(this, 492))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup? {
        setTheme(R.style.x2)
        // The layout is inflated without attaching to container and cast to ViewGroup, so the
        // layout root must be a ViewGroup.
        return ViewUtils5.inflate(inflater, R.layout.c33, container, false) as ViewGroup
    }

    override fun onShow() {
        // Nothing happens when shouldShow is false; the editor keeps its current focus state.
        if ((stateStore().currentState as AigcCreateState).shouldShow) requestEditorFocus()
    }

    /**
     * Returns silently if there is no root view, no scene context or no InputMethodManager, so no
     * focus change happens in those cases.
     */
    fun requestEditorFocus() {
        val rootView = mView ?: return
        val contextCtx = sceneContext ?: return
        val cm = ViewUtils5.getSystemService(contextCtx, Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return

        // Removing any earlier runnable first keeps repeated show requests from queuing several
        // keyboard requests.
        cancelPendingFocus()
        getEditor().apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }

        // Instance Method: show the keyboard once the view has been laid out
        focusRunnable = FocusRunnable(rootView, cm, getEditor(), 0)
        // The same instance is stored before posting, so cancelPendingFocus can remove exactly
        // this callback.
        HandlerHook.viewPost(rootView, focusRunnable!!)
    }

    /**
     * This is a no-op when the view is gone or nothing is pending; nulling the field makes a
     * second call harmless.
     */
    fun cancelPendingFocus() {
        val rootView = mView ?: return
        val runnable = focusRunnable ?: return
        HandlerHook.viewRemoveCallbacks(rootView, runnable)
        focusRunnable = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Instance Method: layer a stroke drawable over the existing background
        val ripple = (backgroundView.value as View).background?.mutate()
        // Example: if dpToPx returns 3 for the stroke and 78 for the radius, the inner radius is
        // 78 - 1.5 = 76.5.
        val strokeWidth = NumberUtils.toFloatValue(DpUtils.dpToPx(1))
        val radius = NumberUtils.toFloatValue(DpUtils.dpToPx(26))
        // Math.max keeps the inner radius at zero or above. The mutated old background is drawn
        // first with the stroke on top, and the stroke is used alone when there was no background.
        val gradient: Drawable = GradientStrokeDrawable(strokeWidth, Math.max(0.0f, radius - strokeWidth / 2.0f))
        (backgroundView.value as View).background =
            if (ripple != null) LayerDrawable(arrayOf(ripple, gradient)) else gradient

        // Instance Method: observe ui states
        observe(stateStore(), ReadyStateProperty.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 332))
        // Every observer is registered against the same state store with Lifecycle.State.STARTED.
        observe(stateStore(), SkeletonLoadingProperty.INSTANCE, Lifecycle.State.STARTED, AwS591S0100000_29(this, 71))
        observe(stateStore(), OnStartProperty.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 333))
        observe(stateStore(), OnStopPropertyRef.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 334))
        observe(stateStore(), OnDestroyViewProperty.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 335))
        observe(stateStore(), KeyboardShowRequestIdProperty.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 336))
        observe(stateStore(), GenerateBtnStateProperty.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 337))
        observe(stateStore(), ConfigureBtnStateProperty.INSTANCE, Lifecycle.State.STARTED, AwS591S0100000_29(this, 72))
        observe(stateStore(), PromptStateProperty.INSTANCE, Lifecycle.State.STARTED, AwS593S0100000_31(this, 43))
        observe(stateStore(), ShowToastCountProperty.INSTANCE, Lifecycle.State.STARTED, AwS591S0100000_29(this, 70))
        observe(stateStore(), CurModelQuotaProperty.INSTANCE, Lifecycle.State.STARTED, AwS578S0100000_16(this, 93))
        observe(stateStore(), DisableAlbumProperty.INSTANCE, Lifecycle.State.STARTED, AwS578S0100000_16(this, 94))
        observe(stateStore(), EditTextHintProperty.INSTANCE, Lifecycle.State.STARTED, AwS594S0100000_32(this, 331))

        // UI listeners
        ViewUtils5.setClickListener(toolbarLayout.value as LinearLayout, ClickActionListener(this, 60))
        ViewUtils5.setClickListener(actionLayout.value as LinearLayout, ClickActionListener(this, 61))
        ViewUtils5.setClickListener(getBottomLayout(), ClickActionListener(this, 62))

        getEditor().setOnFocusChangeListener(EditorFocusListener(this, 1))

        // Instance Method: wrap the editor click listener before installing it
        val editorView: View = getEditor()
        // The listeners are nested with this action innermost, then the optional
        // ClickListenerWrapper when ClickWrapConfig.enabled is set, then TrackingClickListener
        // outermost.
        val listener: View.OnClickListener = ClickActionListener(this, 63)
        val wrappedListener: View.OnClickListener =
            if (ClickWrapConfig.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(wrappedListener)
        // The offline injection runs before setOnClickListener, so the tracking listener is the
        // one installed last on the editor.
        if (OfflineModeChecker.INSTANCE.isOffline()) {
            ViewListenerInjector.INSTANCE.injectViewListener(editorView)
        }
        editorView.setOnClickListener(trackingListener)

        // WindowInsets
        WindowInsetsUtils.setOnApplyWindowInsetsListener(mView, WindowInsetsDispatcher(this, 2))

        UiUtils.setKeyboardPanelFragment(mView)

        getEditor().addTextChangedListener(TextWatcherDispatcher6(this, 5))
        getEditor().setOnBackPressedPreIme(AwS559S0100000_32(this, 494))
    }

    /**
     * Throws ClassCastException if the lazily resolved editor is not a BackPressEditText.
     */
    fun getEditor(): BackPressEditText = editorContainer.value as BackPressEditText
    fun getBottomLayout(): LinearLayout = bottomLayout.value as LinearLayout
}
