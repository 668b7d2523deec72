/*
 * Scrolling parent that reports vertical scrollability from its app bar child's offset and from
 * any scrollable descendant. In overlay mode it takes every touch outside the app bar, running the
 * collapse callback on a press there. The app bar is found by id in onFinishInflate. When it is
 * missing, scroll checks fall back to descendants and no touch is taken.
 */
package app.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExpandableOverlayLayout extends CoordinatorParent {
    public static final int DEFAULT_VALUE;
    public AppBarChild appBarLayout;
    public Function0<Unit> collapseCallback;
    public boolean overlayMode;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExpandableOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks depth-first over all descendants and returns true at the first view that can scroll in
     * the given direction.
     */
    public static boolean canChildScrollVertically(int direction, ViewGroup parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (child.canScrollVertically(direction)) {
                return true;
            }
            if (child instanceof ViewGroup && canChildScrollVertically(direction, (ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Upward scrolling is possible while the app bar sits above the top (negative top) or
        // while a descendant can still scroll up.
        if (direction < 0) {
            return ((appBarLayout != null && appBarLayout.getTop() < 0) || canChildScrollVertically(direction, this));
        }
        if (direction > 0) {
            if (appBarLayout != null) {
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // For example, a range of 300 with top at -120 gives 120 < 300, so the bar still
                // has 180 px to scroll. At -300 the check falls through to the descendants.
                if (Math.abs(appBarLayout.getTop()) < totalScrollRange) {
                    return true;
                }
            }
            return canChildScrollVertically(direction, this);
        }
        // Direction 0 asks about no movement and always answers false.
        return false;
    }

    public boolean getOverlayMode() {
        return this.overlayMode;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.appBarLayout = (AppBarChild) findViewById(R.id.f10);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getOverlayMode() && this.appBarLayout != null) {
            Rect globalScrollBounds = new Rect();
            AppBarChild appBar = this.appBarLayout;
            if (appBar != null) {
                appBar.getGlobalVisibleRect(globalScrollBounds);
            }
            // touches outside the app bar are consumed; a press there collapses it
            if (!globalScrollBounds.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                // Action 0 is MotionEvent.ACTION_DOWN, so only the press that starts a gesture
                // runs the callback.
                if (ev.getAction() == 0 && this.collapseCallback != null) {
                    this.collapseCallback.invoke();
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnCollapseSkylight(Function0<Unit> callback) {
        this.collapseCallback = callback;
    }

    public void setOverlayMode(boolean enabled) {
        this.overlayMode = enabled;
    }
}
