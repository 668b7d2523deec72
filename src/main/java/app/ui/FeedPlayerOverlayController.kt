/*
 * Coordinates overlay panels that take the place of a feed player's own view inside a shared
 * container. Video events from the event bus are filtered to this activity and mapped to a
 * controller type. handleEvent creates and caches one FeedCardBinder and its view per type, asks
 * it whether the event pushes or pops, then updates the view stack and binds the current aweme.
 * The top of viewStack is what the container shows, and updateVisibility switches between the
 * original view and the container. Subclasses supply the aweme, fragment, height and top-bar
 * animation, and release undoes the bus registration.
 */
package app.ui

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.base.SafeHandler
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.services.requireSAFExpLifecycleOwner
import java.util.HashMap
import java.util.Stack

abstract class FeedPlayerOverlayController(
    val context: HostActivity,
    val view: View,
    val container: ViewGroup
) {

    // Stores the controller views; the top of stack determines the visual state.
    val viewStack = Stack<View>()

    // Stores all backing controllers for bookkeeping.
    val controllers = HashMap<String, app.ui.FeedCardBinder>()

    // Maps controllers to their views for stack operations.
    val controllerViews = HashMap<app.ui.FeedCardBinder, View>()

    //Delay time for show/hide the bar layout
    val showBarDelay = 200L
    val hideBarDelay = 300L

    /**
     * Non-global events in handleEvent are posted through this handler, so their stack update and
     * bind run after the event call returns instead of inline.
     */
    val handler = SafeHandler(view.requireSAFExpLifecycleOwner(true, null))

    init {
        // This registration lasts until release unregisters it.
        app.ui.EventBusHelper.register(this)
        setOnClick(container) { }
    }

    abstract val logTag: String
    abstract fun getAweme(): Aweme?
    abstract fun getFragment(): Fragment?
    abstract fun getHeight(): Int
    abstract fun animateVisibility(delay: Long, category: String, show: Boolean)

    @Subscribe
    fun onVideoEvent(que: app.ui.VideoEvent) {

        // Only handle events posted for this context.
        if (que.videoType != System.identityHashCode(context)) {
            return
        }

        when (que.type) {
            72 -> {
                if (AwemeTypeChecker2.isEnabled()) {
                    handleEvent(que, app.ui.EventControllerType.DESC_BAR)
                }
            }
            // Type 73 skips the stack: a Boolean true shows the original view and hides the
            // container, false does the reverse, and any other payload is ignored.
            73 -> {
                if (que.data is Boolean) {
                    if (que.data as Boolean) {
                        setViewVisibility(View.VISIBLE, view)
                        setGroupVisibility(View.GONE, container)
                    } else {
                        setViewVisibility(View.GONE, view)
                        setGroupVisibility(View.VISIBLE, container)
                    }
                }
            }
            76 -> {
                if (LongPressSpeedUp.isLongPressSpeedUpEnabled()) {
                    handleEvent(que, app.ui.EventControllerType.EDGE_SPEEDUP)
                }
            }
            83 -> {
                // handleEvent runs only when the flag is true. The paid series detail category
                // picks the mini drama clear-mode controller instead of the generic clear-mode
                // one.
                FeatureFlagB5.enabled().takeIf { it }?.let {
                    handleEvent(
                        que,
                        if (que.category == "paid_series_detail_page") app.ui.EventControllerType.MINI_DRAMA_CLEAR_MODE
                        else app.ui.EventControllerType.CLEAR_MODE
                    )
                }
            }
            103 -> {
                handleEvent(que, app.ui.EventControllerType.AD_PLAYABLE)
            }
        }
    }

    fun handleEvent(que: app.ui.VideoEvent, qe: app.ui.EventControllerType) {
        // Controllers are cached by type name. On first use the controller is built, and its view
        // is recorded in controllerViews, or a ContextView placeholder if createView gives null.
        // When no controller can be made, the return inside the inline lambda leaves handleEvent,
        // so nothing is cached and the next event tries again.
        val qe1 = controllers.getOrPut(qe.typeName) {
            when (qe) {
                app.ui.EventControllerType.DESC_BAR -> DescBottomController(context)
                app.ui.EventControllerType.EDGE_SPEEDUP -> StoryViewsPanelComponent()
                app.ui.EventControllerType.CLEAR_MODE -> BottomPanelHolder()
                app.ui.EventControllerType.AD_PLAYABLE -> PlayableSecondaryComponent()
                app.ui.EventControllerType.MINI_DRAMA_CLEAR_MODE -> {
                    PaidContentGuard.guard.getMiniDramaController() as? app.ui.FeedCardBinder
                }
                else -> null
            }?.let { controller ->
                controllerViews[controller] = controller.createView(context, container) ?: app.ui.ContextView(
                    context
                )
                controller
            } ?: return
        }
        val qa = qe1.handleVideoEvent(que)

        if (qa === EventResult.NONE) {
            return
        }

        val pushDirectionIn = qa === EventResult.IN

        // Clear-mode events, and events whose category the scene check allows, update the stack
        // and bind at once. All others are posted to the handler.
        val isGlobalEvent = (
                qe == app.ui.EventControllerType.CLEAR_MODE ||
                        qe == app.ui.EventControllerType.MINI_DRAMA_CLEAR_MODE
                        || LazyInstanceProvider.getInstance().isSceneAllowed(que.category)
                        )
        if (!isGlobalEvent) {
            handler.post {
                updateViewStack(que, qe1, pushDirectionIn)
                getAweme()?.let {
                    qe1.bind(que, it, pushDirectionIn, getFragment())
                }
            }
            return
        }

        updateViewStack(que, qe1, pushDirectionIn)
        getAweme()?.let {
            qe1.bind(que, it, pushDirectionIn, getFragment())
        }
    }

    fun updateViewStack(que: app.ui.VideoEvent, qe: app.ui.FeedCardBinder, isIn: Boolean) {
        // A controller without a recorded view is ignored. The container is resized to getHeight
        // before every push or pop.
        val controllerView = controllerViews[qe] ?: return
        container.layoutParams.height = getHeight()
        if (isIn) {
            // A view already in the stack is moved to the top instead of being stacked twice.
            if (viewStack.contains(controllerView)) {
                viewStack.remove(controllerView)
                FeedLogger.logger.log(
                    "common_feed", Log.WARN, logTag,
                    "Try push a view already in the stack; controller: " + qe + "; event: " + que
                )
            }
            // The top bar is hidden only when the first view is pushed: at once for type 83, after
            // showBarDelay otherwise, and not at all when the data's extras set operate_top_bar to
            // false.
            if (viewStack.isEmpty()) {
                if (shouldOperateTopBar(que.data as? LongPressPanelPresenter)) {
                    animateVisibility(
                        if (que.type == 83) 0L else showBarDelay,
                        que.category, false
                    )
                }
            }
            viewStack.push(controllerView)
            // A ContextView placeholder takes a stack slot but is never added, so the container
            // keeps showing its current child.
            if (controllerView !is app.ui.ContextView) {
                container.clearChildren()
                container.addView(controllerView)
            }
            updateVisibility()
        } else {
            if (viewStack.isEmpty()) {
                return
            }
            val qa = viewStack.lastElement()
            // Only popping the top view changes what is shown. Popping a lower view just removes
            // it, and popping an absent view only logs.
            if (qa == controllerView) {
                val pop = viewStack.pop()
                if (qa != pop || qa !is app.ui.ContextView && qa != container.getChildAt(0)) {
                    FeedLogger.logger.log(
                        "common_feed",
                        Log.ERROR,
                        logTag,
                        ("something wrong with view stack management!!!"
                                + " controller: " + qe
                                + "; topView: " + qa
                                + "; popView: " + pop
                                + "; containerShownView: " + container.getChildAt(0)
                                + "; map: " + controllerViews)
                    )
                }
                // Popping the last view empties the container and shows the top bar again, after
                // hideBarDelay for type 83 or showBarDelay otherwise. Otherwise the new top view
                // is put back, if it is a real view.
                if (viewStack.isEmpty()) {
                    container.clearChildren()
                    if (shouldOperateTopBar(que.data as? LongPressPanelPresenter)) {
                        animateVisibility(
                            if (que.type == 83) hideBarDelay else showBarDelay,
                            que.category,
                            true
                        )
                    }
                } else {
                    val view = viewStack.lastElement()
                    if (view !is app.ui.ContextView) {
                        container.clearChildren()
                        container.addView(view)
                    }
                }
                updateVisibility()
            } else {
                if (viewStack.contains(controllerView)) {
                    FeedLogger.logger.log(
                        "common_feed", Log.WARN, logTag,
                        "Try pop a view not on the top but in the stack; controller: " + qe + "; event: " + que
                    )
                    viewStack.remove(controllerView)
                } else {
                    FeedLogger.logger.log(
                        "common_feed", Log.WARN, logTag,
                        "Try pop a view not in the stack; controller: " + qe + "; event: " + que
                    )
                }
            }
        }
    }

    fun release() {
        app.ui.EventBusHelper.unregister(this)
        // The handler is destroyed only when that flag is true. Every cached controller is unbound
        // either way, while the maps and the stack are kept.
        ConstantHolder.lazyValue.value.takeIf { it }?.let {
            handler.destroy()
        }
        controllers.values.forEach {
            it.unbind()
        }
    }

    // Shows the container while any real controller view is stacked, otherwise the original view.
    fun updateVisibility() {
        // For example, a stack holding only ContextViews shows both the original view and the
        // container, while an empty stack shows just the original view.
        if (viewStack.any { it !is app.ui.ContextView }) {
            ViewVisibilityHelper.setVisibility(view, View.GONE, VisibilityScene.create("Feed", "immersive", 1, null))
            setGroupVisibility(View.VISIBLE, container)
            return
        }
        if (viewStack.isEmpty()) {
            setViewVisibility(View.VISIBLE, view)
            setGroupVisibility(View.GONE, container)
            return
        }
        setViewVisibility(View.VISIBLE, view)
        setGroupVisibility(View.VISIBLE, container)
    }

    companion object {
        @JvmStatic
        fun shouldOperateTopBar(data: LongPressPanelPresenter?): Boolean {
            // A missing data object, extras map or key, or a value that isn't a Boolean, all count
            // as true, so only an explicit false stops the top-bar animation.
            return data?.extras?.get("operate_top_bar") as? Boolean ?: true
        }
    }
}
