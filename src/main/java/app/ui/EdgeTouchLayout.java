/*
 * Layout that handles touches itself only while touch is enabled and its attached pager and list
 * are both at their start; otherwise interception and its own touch handling return false, leaving
 * events to the children. The pager and RecyclerView are optional and set from outside, and an
 * absent one imposes no condition.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

public final class EdgeTouchLayout extends ActionButton4 {

    public ViewPagerWidgetAlt viewPager;
    public RecyclerView recyclerView;
    /**
     * Starts true; while it is false, isAtStart always returns false.
     */
    public boolean canTouch = true;

    public EdgeTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager check passes when the pager or its adapter is missing, the adapter has zero pages,
     * or the current item is 0. The list check, applied only when a RecyclerView is set, requires
     * the first completely visible item to be 0, and a missing layout manager fails it.
     */
    public final boolean isAtStart() {
        boolean isAtFirstPosition = canTouch;
        if (isAtFirstPosition) {
            BasePagerContainer pager= viewPager;
            if (pager != null && pager.getAdapter() != null) {

                PagerAdapter pager1;
                BasePagerContainer _pager= viewPager;
                // An adapter with zero pages counts as at start whatever the current item is.
                if (_pager == null || (pager1 = _pager.getAdapter()) == null || pager1.getCount() != 0) {
                    BasePagerContainer _pager1= viewPager;
                    if (_pager1 == null || _pager1.getCurrentItem() != 0) {
                        return false;
                    }
                }
            }

            LinearLayoutManager manager;
            RecyclerView view= recyclerView;
            if (view != null) {
                // The cast expects a LinearLayoutManager; any other manager type throws
                // ClassCastException.
                manager= (LinearLayoutManager) view.getLayoutManager();
                if (manager == null || manager.findFirstCompletelyVisibleItemPosition() != 0) {
                    return false;
                }
            }

        } else {
            isAtFirstPosition = false;
        }
        return isAtFirstPosition;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Delegates unchanged; the start check applies only to interception and onTouchEvent.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting only at the start lets children scroll freely until they are back at their
        // first item.
        if (isAtStart()) {
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Away from the start the event is reported as unhandled, so it is not consumed here.
        if (isAtStart()) {
            return super.onTouchEvent(event);
        }
        return false;
    }

    public final void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public final void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void setViewPager(ViewPagerWidgetAlt viewPager) {
        this.viewPager = viewPager;
    }
}
