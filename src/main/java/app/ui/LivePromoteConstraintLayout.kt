/*
 * Wraps a ConstraintLayout so that every dispatch, intercept, touch and disallow-intercept call is
 * decided by a LivePromoteGestureProxy, which gets the superclass behaviour as a lambda it may run
 * or skip. The ExtraCardView setters only copy configuration into that proxy, which holds all
 * gesture state. Card registration does nothing here, so scrolling turns on only through
 * enableScroll, and the proxy's keepTouch is never set and stays false.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

internal class LivePromoteConstraintLayout : ConstraintLayout, ExtraCardView {

    /**
     * The proxy reads its own copy of this flag, and it can clear that copy in onTouchEvent
     * without this field changing.
     */
    override var enableScroll: Boolean = false
        set(value) {
            field = value
            gestureProxy.enableScroll = value
        }
    override var scrollUpCallback: (() -> Unit)? = null
    /**
     * Given this view so it can read its parent, context and height during gestures.
     */
    private val gestureProxy = LivePromoteGestureProxy(this)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun setChildInterceptEnabled(enabled: Boolean) {
        gestureProxy.childInterceptEnabled = enabled
    }

    /**
     * Super is passed as a lambda so the proxy chooses whether and when default dispatch runs and
     * which result is returned.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean =
        gestureProxy.onDispatchTouchEvent(event) { super.dispatchTouchEvent(event) }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean =
        gestureProxy.onInterceptTouchEvent(event) { super.onInterceptTouchEvent(event) }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        gestureProxy.onTouchEvent(event, scrollUpCallback) { super.onTouchEvent(event) }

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
        // Snapping progress to 1 or 0 makes the proxy treat the card as resting at an edge rather
        // than mid-drag.
        gestureProxy.progress = if (isFullyShown) 1f else 0f
    }

    override fun setCardType(isPromoteCard: Boolean?) {
        // Null counts as not a promote card.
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
        // keepTouch is dropped here, so the proxy's onTouchEvent keeps falling back to super.
        parent?.requestDisallowInterceptTouchEvent(disallowIntercept)
    }

    override fun registerCard(type: PromoteCardType, keepTouch: Boolean, callback: () -> Unit) = Unit

    override fun unregisterCard(type: PromoteCardType) = Unit
}
