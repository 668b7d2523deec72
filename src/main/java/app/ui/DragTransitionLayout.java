/*
 * Frame layout holding exactly one child that can be dragged to dismiss: the helper's downward
 * translation moves the child and shrinks it, and on release the child either collapses to a point
 * or settles with one animator, depending on how far it was pulled. The DragTransitionHost
 * callbacks onDragTargetOk, onDragTargetRelease and onDragTargetReset drive it, and dragState (-1
 * idle, 3 dragging, 2 or 1 after release) steers touch handling and measuring. Once a delegate
 * target is set, the enable flag, the factor cap and the listeners are mirrored to it, and
 * intercepted touches no longer reach this layout's helper.
 */
package app.ui;

import app.listener.DragAnimationEndListener;
import app.listener.DragAnimationListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DragTransitionLayout extends FrameLayout implements DragTransitionHost, DragTransitionTarget {
    /**
     * Cached first child, looked up lazily by getChildView.
     */
    public View childView;
    /**
     * The child's measured size at the origin, taken only while idle; each frame the drag matrix
     * maps this rect.
     */
    public final Rect childBounds;
    /**
     * The child's current rect during a drag; its center is the scale pivot for the next frame.
     */
    public final Rect dragRect;
    public final RectF tempRect;
    public final Matrix dragMatrix;
    public float dragFactor;
    public final DragGestureHelper2 dragHelper;
    public int dragState;
    /**
     * Copy of dragRect taken at release.
     */
    public Rect startRect;
    /**
     * Runs from 1 to 0 over 250 ms, started only after a release below the cap.
     */
    public final ValueAnimator reverseAnimator;
    /**
     * Runs from 0 to 1 over 250 ms after every release; touches are dropped while it runs.
     */
    public final ValueAnimator settleAnimator;
    public final LinkedHashSet<DragStateListener> dragListeners;
    public boolean dragTransitionEnabled;
    /**
     * Release threshold for the drag factor, 0.7 by default.
     */
    public float maxDragTransitionFactor;
    public DragTransitionTarget delegate;
    public CenterControlView playerView;
    public ViewGroup.LayoutParams originalLayoutParams;
    /**
     * 0 by 0 params swapped onto the child when a drag starts; the child's own params are kept in
     * originalLayoutParams.
     */
    public final android.widget.FrameLayout.LayoutParams fixedLayoutParams;

    /**
     * Maps downward translation to scale: progress is translationY / 1300 capped at 0.95, so 390
     * gives 0.7 and 2000 is capped to give 0.05; upward or no movement gives 1.
     */
    private final float getDragFactor() {
        float translation = this.dragHelper.translationY;
        if (translation > 0.0f) {
            float progress = translation / 1300;
            if (progress > 0.95f) {
                progress = 0.95f;
            }
            return 1 - progress;
        } else {
            return 1.0f;
        }
    }

    /**
     * Throws when two or more children are attached; with no child, getChildAt returns null, so
     * null is returned and the lookup runs again on the next call.
     */
    public final View getChildView() {
        if (getChildCount() >= 2) {
            throw new IllegalStateException("only allow one child view");
        } else {
            if (this.childView == null) {
                this.childView = this.getChildAt(0);
            }
            return this.childView;
        }
    }

    /**
     * Pushes both settings to the delegate and does nothing when none is set.
     */
    public final void applyDelegateSettings() {
        DragTransitionTarget dragTransitionView = this.delegate;
        if (dragTransitionView != null) {
            dragTransitionView.setDragTransitionEnabled(this.dragTransitionEnabled);
        }

        DragTransitionTarget dragTransitionView1 = this.delegate;
        if (dragTransitionView1 != null) {
            dragTransitionView1.setMaxDragTransitionFactor(this.maxDragTransitionFactor);
        }
    }

    @Override
    public void setDragTransitionEnabled(boolean enabled) {
        this.dragTransitionEnabled = enabled;
        this.applyDelegateSettings();
    }

    @Override
    public void setMaxDragTransitionFactor(float factor) {
        this.maxDragTransitionFactor = factor;
        this.applyDelegateSettings();
    }

    /**
     * Listeners added before the delegate existed are replayed onto it, so it receives the whole
     * set.
     */
    public final void setDelegateDragTransitionView(DragTransitionTarget dragTransitionTarget) {
        this.delegate = dragTransitionTarget;
        this.applyDelegateSettings();
        Iterator<DragStateListener> iterator = this.dragListeners.iterator();

        while(iterator.hasNext()) {
            DragStateListener dragListener = iterator.next();
            DragTransitionTarget delegate = this.delegate;
            if (delegate != null) {
                delegate.addDragListener(dragListener);
            }
        }

    }

    /**
     * The set drops duplicates; the listener also reaches the delegate when one is set.
     */
    @Override
    public final void addDragListener(DragStateListener listener) {
        this.dragListeners.add(listener);
        DragTransitionTarget delegate = this.delegate;
        if (delegate != null) {
            delegate.addDragListener(listener);
        }
    }

    @Override
    public final void removeDragListener(DragStateListener listener) {
        this.dragListeners.remove(listener);
        DragTransitionTarget delegate = this.delegate;
        if (delegate != null) {
            delegate.removeDragListener(listener);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View childView = this.getChildView();
        if (childView != null) {
            // Bounds are refreshed only while idle, so a remeasure during a drag or animation does
            // not replace the rect the matrix maps.
            if (this.dragState == -1) {
                this.childBounds.set(0, 0, childView.getMeasuredWidth(), childView.getMeasuredHeight());
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Without a delegate, the helper sees each intercepted event and the parent is told not to
        // intercept while dragging; returning true in state 3 takes the rest of the gesture from
        // the child.
        DragTransitionTarget dragTransitionView = this.delegate;
        if (dragTransitionView == null) {
            if (event != null) {
                this.dragHelper.handleTouch(event);
            }
            this.requestDisallowInterceptTouchEvent(this.dragState == 3);
        }
        return this.dragState == 3;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Once dragging, ancestors are kept from taking the gesture; returning true keeps the rest
        // of the gesture coming here.
        if (this.dragState == 3) {
            this.requestDisallowInterceptTouchEvent(true);
        }
        this.dragHelper.handleTouch(event);
        return true;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // While the settle animator runs, every touch is dropped and reported unhandled.
        return !this.settleAnimator.isRunning() && super.dispatchTouchEvent(event);
    }

    @Override
    public final void onDragTargetReset(Object target) {
        // Returning to idle lets onMeasure refresh childBounds again.
        this.dragState = -1;
    }

    @Override
    public final void onDragTargetRelease(Object target) {
        // Only a release from an active drag settles; listeners get onDragEnd with state 3 before
        // the state changes.
        if (this.dragState == 3) {

            for (DragStateListener listener : this.dragListeners) {
                listener.onDragEnd(dragState);
            }

            // E.g. translationY 520 gives a factor of 0.6, below the default 0.7, so the child
            // collapses; 260 gives 0.8 and takes the other branch.
            this.dragFactor = this.getDragFactor();
            // Below the threshold the child shrinks away, otherwise it springs back
            if (this.dragFactor < this.maxDragTransitionFactor) {
                this.startRect.set(this.dragRect);
                this.dragMatrix.reset();
                // Scaling by 0 around dragRect's center maps childBounds to an empty rect at that
                // point, which becomes both dragRect and the new childBounds.
                this.dragMatrix.postScale(0.0F, 0.0F, this.dragRect.centerX(), this.dragRect.centerY());
                this.tempRect.set(this.childBounds);
                this.dragMatrix.mapRect(this.tempRect);
                this.dragRect.left = (int)this.tempRect.left;
                this.dragRect.top = (int)this.tempRect.top;
                this.dragRect.right = (int)this.tempRect.right;
                this.dragRect.bottom = (int)this.tempRect.bottom;
                this.childBounds.set(this.dragRect);
                this.dragState = 2;
                this.settleAnimator.start();
                this.reverseAnimator.start();
            } else {
                this.startRect.set(this.dragRect);
                this.dragState = 1;
                this.settleAnimator.start();
            }

        }
    }

    @Override
    public final void onDragTargetOk(Object target) {
        View childView;
        if (this.dragTransitionEnabled) {
            // A drag starts only once the helper reports gesture state 4 and no drag is active, so
            // onDragBegin fires once per drag.
            if (this.dragHelper.gestureState == 4 && this.dragState != 3) {
                this.dragState = 3;

                for (DragStateListener listener : this.dragListeners) {
                    listener.onDragBegin(dragState);
                }

                childView = this.getChildView();
                if (childView != null) {
                    // The child's params are saved before the fixed 0 by 0 params replace them;
                    // each frame then sizes the child through applyRectToView.
                    this.originalLayoutParams = childView.getLayoutParams();
                    ViewUtils5.applyLayoutParams(childView, (android.view.ViewGroup.LayoutParams)this.fixedLayoutParams);
                }
            }
        }

        if (this.dragTransitionEnabled) {
            if (this.dragState == 3) {
                // Each frame rebuilds the matrix from scratch: translate by the helper's offset,
                // scale by dragFactor around the previous frame's dragRect center, then map
                // childBounds into the new dragRect.
                this.dragMatrix.reset();
                this.dragFactor = this.getDragFactor();
                this.dragMatrix.postTranslate(this.dragHelper.translationX, this.dragHelper.translationY);
                this.dragMatrix.postScale(this.dragFactor, this.dragFactor, this.dragRect.centerX(), this.dragRect.centerY());
                this.tempRect.set(this.childBounds);
                this.dragMatrix.mapRect(this.tempRect);
                this.dragRect.left = (int)this.tempRect.left;
                this.dragRect.top = (int)this.tempRect.top;
                this.dragRect.right = (int)this.tempRect.right;
                this.dragRect.bottom = (int)this.tempRect.bottom;
                childView = this.getChildView();
                if (childView != null) {
                    applyRectToView(this.dragRect, childView);
                }

                // Listeners get the current factor with state 3 on every frame.
                for (DragStateListener dragListener : this.dragListeners) {
                    dragListener.onDragProgress(this.dragFactor, this.dragState);
                }
            }
        }

    }

    public DragTransitionLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.childBounds = new Rect();
        this.dragRect = new Rect();
        this.tempRect = new RectF();
        this.dragMatrix = new Matrix();
        this.dragFactor = 1.0F;
        this.startRect = new Rect();
        this.settleAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
        this.reverseAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
        this.dragState = -1;
        this.dragHelper = new DragGestureHelper2();
        this.dragListeners = new LinkedHashSet<>();
        this.dragTransitionEnabled = true;
        this.maxDragTransitionFactor = 0.7F;
        this.fixedLayoutParams = new android.widget.FrameLayout.LayoutParams(0, 0);
        DragAnimationListener settleAnimatorListener = new DragAnimationListener(this, 176);

        DragAnimationEndListener settleEndListener = new DragAnimationEndListener(this, 20);

        DragAnimationListener reverseAnimatorListener = new DragAnimationListener(this, 177);
        // State 2 is added to the helper's allowed states only if missing, so the entry is not
        // duplicated.
        if (!this.dragHelper.allowedStates.contains(2)) {
            this.dragHelper.allowedStates.add(2);
        }

        this.settleAnimator.addUpdateListener(settleAnimatorListener);
        this.settleAnimator.addListener(settleEndListener);
        this.settleAnimator.setDuration(250L);
        this.reverseAnimator.setDuration(250L);
        this.reverseAnimator.addUpdateListener(reverseAnimatorListener);
        DragGestureHelper2 helper = this.dragHelper;
        // Links the helper back to this layout as its drag owner.
        helper.dragOwner = this;
    }

    /**
     * Finds the player view by id once and caches it; a miss stays null and is looked up again on
     * the next call.
     */
    public final CenterControlView getPlayerViewV2FromXml() {
        CenterControlView view = this.playerView;
        if (view == null) {
            View xmlFindViewById = this.findViewById(R.id.q8i);
            view = (CenterControlView)xmlFindViewById;
            this.playerView = (CenterControlView)xmlFindViewById;
        }

        return view;
    }

    public final void setPlayerViewV2FromXml(CenterControlView view) {
        this.playerView = view;
    }

    /**
     * Moves the view to rect's top-left and sets its layout params to rect's size; the view must
     * already have layout params.
     */
    public static void applyRectToView(Rect rect, View view) {
        ViewUtils5.setX(view, rect.left);
        ViewUtils5.setY(view, rect.top);
        view.getLayoutParams().width = rect.width();
        view.getLayoutParams().height = rect.height();
        view.requestLayout();
    }
}
