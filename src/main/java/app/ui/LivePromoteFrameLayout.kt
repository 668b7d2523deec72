/*
 * Applies the same delegation to LivePromoteGestureProxy as the constraint variant, and adds a
 * registry of cards keyed by PromoteCardType. Registering any card turns scrolling on, hands
 * keepTouch to the proxy and asks the parent to stop intercepting; removing the last card turns
 * scrolling off and lifts the parent request. On touch, a lazily read setting chooses whether an
 * upward swipe calls LivePromoteCardBizManager.onScroll or the assignable scrollUpCallback.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

internal class LivePromoteFrameLayout : FrameLayout, ExtraCardView {


    override var enableScroll: Boolean = false
        set(value) {
            field = value
            gestureProxy.enableScroll = value
        }
    override var scrollUpCallback: (() -> Unit)? = null
    /**
     * Read once, on the first touch event, and kept for the life of this view.
     */
    private val bizManageOptEnable by lazy {
        ACLiveSettings.ENABLE_LIVE_PROMOTE_GESTURE_BIZ_MANAGE_OPT.getValue()
    }
    /**
     * Passes this view's context to the manager each time an upward swipe is detected.
     */
    private val bizScrollCallback: () -> Unit = {
        LivePromoteCardBizManager.onScroll(context)
    }
    /**
     * Only its emptiness is read here, to decide when scrolling turns off; registering a type
     * again replaces its callback.
     */
    private val cardCallbacks =
        mutableMapOf<PromoteCardType, () -> Unit>()
    private val scrollCardTypes = listOf(
        PromoteCardType.LIVE_END_HALF_SCREEN_CARD,
        PromoteCardType.LIVE_SURVEY_CARD
    )
    private val gestureProxy = LivePromoteGestureProxy(this)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setChildInterceptEnabled(enabled: Boolean) {
        gestureProxy.childInterceptEnabled = enabled
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean =
        gestureProxy.onDispatchTouchEvent(event) { super.dispatchTouchEvent(event) }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        gestureProxy.onInterceptTouchEvent(event) { super.onInterceptTouchEvent(event) }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While the setting is on, an assigned scrollUpCallback is never called from here.
        val callback = if (bizManageOptEnable) bizScrollCallback else scrollUpCallback
        return gestureProxy.onTouchEvent(event, callback) { super.onTouchEvent(event) }
    }

    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        gestureProxy.requestDisallowInterceptTouchEvent(
            { super.requestDisallowInterceptTouchEvent(disallowIntercept) },
            disallowIntercept
        )
    }

    override fun setCanInterceptCallback(callback: (() -> Boolean)?) {
        gestureProxy.canIntercept = callback
    }

    override fun setCanReallyShowCardCallback(callback: (() -> Boolean)?) {
        gestureProxy.canReallyShowCard = callback
    }

    override fun setCardFullyShown(isFullyShown: Boolean) {
        gestureProxy.cardFullyShown = isFullyShown
        gestureProxy.progress = if (isFullyShown) 1f else 0f
    }

    override fun setCardType(isPromoteCard: Boolean?) {
        gestureProxy.cardType = isPromoteCard == true
    }

    override fun setDragDistance(distance: Float) {
        gestureProxy.dragDistance = distance
    }

    override fun setDragProgressListener(listener: ((Float) -> Unit)?) {
        gestureProxy.dragProgressListener = listener
    }

    override fun setDragReleaseListener(listener: ((Float, Float, Float) -> Unit)?) {
        gestureProxy.dragReleaseListener = listener
    }

    override fun updateParentIntercept(disallowIntercept: Boolean, keepTouch: Boolean) {
        // Stored in the proxy, where true makes onTouchEvent consume events without running super;
        // the latest call's value wins.
        gestureProxy.keepTouch = keepTouch
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun registerCard(type: PromoteCardType, keepTouch: Boolean, callback: () -> Unit) {
        cardCallbacks[type] = callback
        enableScroll = true
        // Routed through updateParentIntercept so keepTouch reaches the proxy as well as the
        // parent request.
        updateParentIntercept(disallowIntercept = true, keepTouch = keepTouch)
    }

    override fun unregisterCard(type: PromoteCardType) {
        // Removing a type that was never registered still resets scrolling if the map is empty.
        cardCallbacks.remove(type)
        // 清理 ExtraCardView 的滚动状态
        if (cardCallbacks.isEmpty()) {
            enableScroll = false
            updateParentIntercept(disallowIntercept = false, keepTouch = false)
        }
    }
}
