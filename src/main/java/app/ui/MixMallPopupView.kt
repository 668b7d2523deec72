/*
 * Popup task that renders a hybrid card inside an overlay and controls its visibility, entrance
 * animation and back-press handling. onShow hides the root, adds an optional mask, and sizes
 * percentLayout by percentages of the root. It also schedules a delayed show when asked and
 * creates the card view into percentLayout through a SPARK_LITE container. For styled popups,
 * onGlobalLayout waits for a non-zero layout and then starts a 300 ms animation. onEnabledChanged
 * either resumes a pending continuation or toggles the root's visibility. onRelease cancels the
 * delay job and continuation, unregisters from the back-press service and event bus, and removes
 * the root, while onDetach releases the card holder.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.animation.PopupAnimatorUpdateListener
import app.ecommerce.clicks.AnchorClickListener
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.app.services.InterceptHomeBackPressService
import com.ss.android.ugc.aweme.ecommerce.mixmall.event.data.TTKECMMKGlobalContextModule
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Collections
import kotlin.jvm.internal.AwS141S0110000_29
import kotlin.jvm.internal.AwS155S0110000_29
import kotlin.jvm.internal.AwS556S0100000_29
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MixMallPopupView(session: MallSession, dispatcher: ActionDispatcher9, state: PopupTaskState, hostContext: Context) : AbstractPopupTask(session, dispatcher, state), ViewTreeObserver.OnGlobalLayoutListener, ShopStateListener, BackPressHandler {
    /**
     * Set only when delayMillis is positive, and cancelled and cleared in onRelease.
     */
    var delayJob: Job? = null
    var cardHolder: SparkLiteCardHolder? = null
    val percentLayout: PercentFrameLayout = PercentFrameLayout(hostContext)
    /**
     * Continuation waiting for the popup to be enabled: onEnabledChanged(true) resumes and clears
     * it, and onRelease cancels it.
     */
    var pendingContinuation: CancellableContinuation2? = null
    var pageFinder: PageFinder? = null
    var rootView: View? = null

    init {
        // Adds this to the session's event bus with the plus operator, and onRelease removes it
        // from context.eventBus with minus.
        session.eventBus + this
    }

    override fun onStateChanged(from: Int, to: Boolean) {
    }

    override fun onEnabledChanged(enabled: Boolean) {
        if (isDismissed) return
        val continuation = pendingContinuation
        // With a pending continuation, enabling resumes it and disabling changes nothing. Without
        // one, the root follows enabled as 0 (visible) or 8 (gone), but only when the state allows
        // showing.
        if (continuation != null) {
            if (enabled) {
                AwS556S0100000_29(this@MixMallPopupView, 283)
                continuation.resumeIfActive()
                pendingContinuation = null
            }
        } else if (state.canShow()) {
            rootView?.let { rootView ->
                setVisibility(if (enabled) 0 else 8, rootView)
            }
        }
    }

    override fun onIndexChanged(index: Int) {
    }

    override fun onVisibilityChanged(visible: Boolean) {
    }

    override fun onCartFinished() {
    }

    override fun onAttached() {
    }

    override fun onShow(rootView: FrameLayout, anchorView: FrameLayout, onSnapshot: AwS155S0110000_29, onLoadSuccess: AwS556S0100000_29, onLoadFailure: AwS556S0100000_29, onRetry: AwS141S0110000_29) {
        this.rootView = rootView
        // The root starts gone (8).
        applyVisibility(8, rootView)
        state.actionState?.let { action ->
            rootView.addView(View(rootView.context).apply {
                setBackgroundColor(action.maskColor)
            }.also {
                // The tap listener is skipped only when the action is clickable and dismissOnTap
                // is false, and added in every other case.
                if (action.clickable && !action.dismissOnTap) return@also
                setClickListener(AnchorClickListener(action, this, 2), it)
            }, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }

        val actionState = state.actionState
        // Any style other than NONE waits for layout before showing, while NONE or a missing
        // action state makes percentLayout fully opaque at once.
        if (actionState != null && actionState.style != PopupStyle.NONE) {
            // Stay hidden until the first layout pass, which starts the entrance animation
            percentLayout.prepare()
            percentLayout.alpha = 0f
            addLayoutListener(percentLayout.viewTreeObserver, this)
        } else {
            percentLayout.prepare()
            percentLayout.alpha = 1f
        }

        rootView.addView(
            percentLayout,
            state.actionState?.let { action ->
                val widthPercent = clamp(action.widthPercent, 0, 100)
                val heightPercent = clamp(action.heightPercent, 0, 100)
                percentLayout.widthPercent = widthPercent
                percentLayout.heightPercent = heightPercent
                val width = if (widthPercent == 0) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else if (widthPercent == 100) {
                    MATCH_PARENT
                } else {
                    (rootView.measuredWidth.toDouble() * (widthPercent / 100.0)).toInt()
                }
                val height = if (heightPercent == 0) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else if (heightPercent == 100) {
                    MATCH_PARENT
                } else {
                    (rootView.measuredHeight.toDouble() * (heightPercent / 100.0)).toInt()
                }
                FrameLayout.LayoutParams(width, height).also {
                    // BOTTOM_POPUP sits at the bottom centre, and every other style sits at the
                    // centre.
                    it.gravity = if (action.style == PopupStyle.BOTTOM_POPUP) {
                        Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    } else {
                        Gravity.CENTER
                    }
                }
            } ?: FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        )

        // A zero or negative delay schedules no job.
        state.delayMillis.takeIf { it > 0 }?.let { delayMillis ->
            delayJob = UIScopeFactory2.scopeOf(IoDispatcher.ioDispatcher.withDefaults()).launch {
                showAfterDelay(delayMillis, this@MixMallPopupView, onSnapshot)
            }
        }

        // The card receives this task, the event center and the global context as strong services,
        // plus a global-context module and the shared global data under fixed keys.
        val container = RenderProviderFactory.createContainer(RenderType.SPARK_LITE)
        // The loader gets the snapshot, success, failure and retry callbacks along with the delay.
        // A non-null created view fills percentLayout.
        container.createView(
                rootView.context,
                HybridCardModel(
                    schema = state.schema,
                    initialData = state.name,
                    strongModules = mapOf(
                        Pair(EventCenter4::class.java, StrongServiceHolder(context.eventCenter)),
                        Pair(GlobalContext2::class.java, StrongServiceHolder(context.globalContext)),
                        Pair(
                            PopupTask4::class.java,
                            StrongServiceHolder(this@MixMallPopupView)
                        )
                    ),
                    modules = mutableMapOf(
                        Pair(
                            "ecGlobalContext",
                            GlobalContextProvider(
                                TTKECMMKGlobalContextModule::class.java,
                                Collections.singletonList(context.globalContext)
                            )
                        )
                    ),
                    cardInstance = context.globalContext,
                    globalContext = mapOf(
                        Pair("shop_mix_mall_global_data", context.globalData)
                    ),
                    context = "popup_view"
                ),
                null,
                HybridPopupLoader(
                    this,
                    onSnapshot,
                    state.delayMillis,
                    onLoadSuccess,
                    rootView,
                    onLoadFailure,
                    onRetry
                ),
                null,
                anchorView
            )?.let { view ->
                percentLayout.addView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
        // Stored even when createView returns null, so onDetach still releases the container.
        cardHolder = container
    }

    override fun onDetach() {
        cardHolder?.release()
        cardHolder = null
    }

    override fun onRelease(rootView: FrameLayout) {
        // Pending work is cancelled before unsubscribing and removing the root.
        delayJob?.cancel()
        delayJob = null
        pendingContinuation?.cancel()
        pendingContinuation = null
        ServiceManager.get().getService(InterceptHomeBackPressService::class.java).unregister(this)
        context.eventBus - this
        this.rootView = null
        removeSelf(rootView)
    }

    override fun onGlobalLayout() {
        // Layout passes with zero width or height are ignored. On the first sized pass the
        // listener removes itself, so the animation starts only once.
        if (percentLayout.measuredWidth > 0 && percentLayout.measuredHeight > 0) {
            removeLayoutListener(percentLayout.viewTreeObserver, this)
            // BOTTOM_POPUP becomes opaque and starts one full height below its place; for example,
            // a 600 px tall layout gets translationY 600. Other styles keep alpha 0.
            state.actionState?.let { action ->
                if (action.style == PopupStyle.BOTTOM_POPUP) {
                    percentLayout.prepare()
                    percentLayout.alpha = 1f
                    val height = percentLayout.measuredHeight.toFloat()
                    percentLayout.prepare()
                    percentLayout.translationY = height
                }
            }

            // Animates from 0 to 1 over 300 ms, and each frame goes to PopupAnimatorUpdateListener
            // with this task and the argument 2.
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300
                addUpdateListener(
                    PopupAnimatorUpdateListener(
                        this@MixMallPopupView,
                        2
                    )
                )
                start()
            }
        }
    }

    /**
     * Back press is consumed only when the popup is not dismissed, can show, and has a visible
     * root. In that case it is dismissed with BACK_PRESS and dismissOnBack, which is false without
     * an action state. A null root returns false.
     */
    override fun onBackPress() =
        !isDismissed && state.canShow()
                && rootView?.let { rv ->
                    rv.visibility == View.VISIBLE
                }?.also { isEnabled ->
                    if (isEnabled) {
                        dispatcher.dismiss(
                            this@MixMallPopupView,
                            state.actionState?.dismissOnBack ?: false,
                            ActionType23.BACK_PRESS
                        )
                    }
                } ?: false
}
