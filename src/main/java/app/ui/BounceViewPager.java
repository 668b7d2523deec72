/*
 * Extends a view pager so that pulling outward past the first or last page drags the whole pager
 * sideways, fading the owning panel's title and subtitle on a leftward pull, then animates it back
 * to zero translation on release. onInterceptTouchEvent takes a snapshot at the press and claims
 * outward moves at an edge, and onTouchEvent then applies the pull and starts the return
 * animation. Separately, dispatchTouchEvent posts a start event on every press and treats a
 * release within 60 pixels of the press as a tap that selects the page under the finger.
 */
package app.ui;

import Y.ALAdapterS5S0100000_7;
import Y.AUListenerS242S0100000_7;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class BounceViewPager extends NoScrollViewPager {
    /**
     * X of the last applied pull step; updated only when a move actually translated the pager.
     */
    public float lastX;
    /**
     * Press position in view coordinates, compared with the release to tell a tap from a swipe.
     */
    public float downX;
    public float downY;
    /**
     * Page that was current at the press; the edge test uses it rather than the live item, so it
     * stays fixed for the whole gesture.
     */
    public int startItem;
    public float initialTranslationX;
    /**
     * Set when a return animation starts; while true, onTouchEvent hands every event straight to
     * the base pager.
     */
    public boolean returning;
    /**
     * True once a pull has moved the pager in this gesture; it gates the return animation and
     * makes onTouchEvent consume events.
     */
    public boolean dragging;
    /**
     * When false, releases skip tap selection and go straight to the base dispatch.
     */
    public boolean handleClickChange = true;

    public static final int RestrictionType = 0;
    public BounceScrollListener bounceScrollListener;

    public BounceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True when the gesture began on the first page and the finger is now right of lastX, or began
     * on the last page and is now left of it; e.g. startItem 0, lastX 100, x 130 gives true. With
     * one page both tests use item 0, so either direction counts, and with no adapter only the
     * start test can hold.
     */
    public final boolean isOverScrollEdge(MotionEvent event) {
        boolean atStart = startItem == 0 && event.getX() > lastX;
        boolean atEnd = getAdapter() != null && startItem == getAdapter().getCount() - 1
                && event.getX() < lastX;
        return atStart || atEnd;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // Every press posts a START event with position 0 and progress 0, before any other
            // handling.
            EventBus3.post(new PageEvent2(ScrollAction2.START, SelectSource.MAIN_TEMPLATE, 0, 0));
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (handleClickChange) {
                float movedDeltaX = ev.getX();
                float movedDeltaY = ev.getY();
                float interceptThreshold = 60f;
                // A release more than 60 pixels from the press on either axis is a swipe and is
                // left to the pager; anything closer is a tap.
                if (Math.abs(movedDeltaX - downX) > interceptThreshold
                        || Math.abs(movedDeltaY - downY) > interceptThreshold) {
                    return super.dispatchTouchEvent(ev);
                } else {
                    // A tap: select the page whose (scaled) bounds contain the touch point
                    int childCount = this.getChildCount();
                    int currentPosition = this.getCurrentItem();
                    for (int i = 0; i < childCount; i++) {
                        View childView = this.getChildAt(i);
                        // Each child's tag must hold its Integer page position, or this unboxing
                        // cast throws.
                        int position = (int) childView.getTag();
                        int[] viewScreenCoord = new int[2];
                        childView.getLocationOnScreen(viewScreenCoord);
                        int left = viewScreenCoord[0];
                        int top = viewScreenCoord[1];
                        int right = left + childView.getWidth();
                        int bottom = viewScreenCoord[1] + childView.getHeight();

                        int scaleLeft = 0, scaleRight = 0;
                        // Pages before the current one shift both edges left by 0.05 of their
                        // width (the Math.abs(0) terms are zero): width 400 at left 0 gives a hit
                        // range of -20 to 380. The current page and later pages keep their bounds.
                        if (position < currentPosition) {
                            scaleRight = (int) (right
                                    - (childView.getWidth() * 0.100000024f * 0.5 + childView.getWidth() * Math.abs(0) * 0.5));
                            scaleLeft = (int) (left
                                    - (childView.getWidth() * 0.100000024f * 0.5 + childView.getWidth() * Math.abs(0) * 0.5));
                        } else if (position == currentPosition) {
                            scaleLeft = (int) (left + childView.getWidth() * Math.abs(0));
                            scaleRight = right;
                        } else {
                            scaleRight = (int) (right - childView.getWidth() * Math.abs(0) * 0.5);
                            scaleLeft = (int) (left - childView.getWidth() * Math.abs(0) * 0.5);
                        }
                        // Raw screen coordinates match getLocationOnScreen; all four edges are
                        // exclusive.
                        float rawX = ev.getRawX();
                        float rawY = ev.getRawY();
                        if ((rawX > scaleLeft) && (rawX < scaleRight) && (rawY > top)
                                && (rawY < bottom)) {
                            int selectPosition = (int) childView.getTag();
                            if (this.getCurrentItem() != selectPosition) {
                                this.setCurrentItem(selectPosition, true);
                            }
                            // Stops at the first child hit in child order, whether or not it is
                            // already current.
                            break;
                        }
                    }
                    // The release still reaches the base pager after any selection.
                    return super.dispatchTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This press snapshot is the baseline for the whole pull.
                lastX = ev.getX();
                startItem = getCurrentItem();
                initialTranslationX = getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Claims the gesture once a move goes outward at an edge page, so onTouchEvent
                // receives the remaining events.
                if (isOverScrollEdge(ev)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // While the pager springs back, pull handling is bypassed.
        if (returning) {
            return super.onTouchEvent(ev);
        } else {
            if (getAdapter() == null) {
                return super.onTouchEvent(ev);
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (isOverScrollEdge(ev)) {
                        float distanceX = ev.getX() - lastX;

                        // Moves of 4 pixels or less are ignored, and since lastX is not updated
                        // they add up with the next moves.
                        if (Math.abs(distanceX) > 4) {
                            dragging = true;
                            // The pager follows at 0.45 of the finger: a 100-pixel move shifts it
                            // by 45 pixels.
                            float newTranslationX = getTranslationX() + distanceX * 0.45f;
                            if (bounceScrollListener != null) {
                                // Fade the panel's texts out while the pager is pulled to the left
                                BounceScrollCallback callback = (BounceScrollCallback) bounceScrollListener;
                                TemplatePanelView panel = callback.owner;
                                // The first page width is read lazily from scene 0's content view;
                                // a result of 0 makes the next move try again.
                                if (panel.firstPageWidth == 0) {
                                    CoverVideoScene firstScene = (CoverVideoScene) panel.pagerAdapter.getOrCreateScene(0);
                                    if (firstScene != null) {
                                        View sceneView = firstScene.contentView;
                                        callback.owner.firstPageWidth = sceneView != null ? sceneView.getMeasuredWidth() : 0;
                                    }
                                }
                                if (callback.owner.firstPageWidth > 0 && newTranslationX < 0) {
                                    float pulledDistance = Math.abs(newTranslationX);
                                    TemplatePanelView owner = callback.owner;
                                    // Alpha reaches zero when the pull is half the first page
                                    // width: width 600 and a 150-pixel pull give progress 0.5 and
                                    // alpha 0.5, and pulls past 300 pass values below zero.
                                    float fadeProgress = pulledDistance / owner.firstPageWidth * 2.0f;
                                    TextView titleView = owner.titleView;
                                    float alpha = 1.0f - fadeProgress;
                                    ViewUtils5.applyAlpha(alpha, titleView);
                                    ViewUtils5.applyAlpha(alpha, callback.owner.subtitleView);
                                }
                            }
                            ViewHelper.prepareTranslation(this);
                            setTranslationX(newTranslationX);
                            lastX = ev.getX();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Animates to 0, not to initialTranslationX, over 200 ms, and only if this
                    // gesture dragged and the translation changed since the press.
                    if (getTranslationX() != initialTranslationX && dragging) {
                        ValueAnimator animator = ValueAnimator.ofFloat(getTranslationX(), 0)
                                .setDuration(200);
                        animator.addUpdateListener(new AUListenerS242S0100000_7(this, 7));
                        animator.addListener(
                                new ALAdapterS5S0100000_7(this, 14));
                        animator.start();
                        returning = true;
                    }
                    // Cleared on every release so the return value below falls back to the base
                    // pager.
                    dragging = false;
                    break;
            }
            // While dragging, the event is consumed whatever the base pager would return.
            return dragging || super.onTouchEvent(ev);
        }
    }

    public void setBounceScrollListener(BounceScrollListener bounceScrollListener) {
        this.bounceScrollListener = bounceScrollListener;
    }

    public void setHandleClickChange(boolean handleClickChange) {
        this.handleClickChange = handleClickChange;
    }
}
