/*
 * Runs a one-time reaction to a global layout pass, chosen by the type code, and each handler
 * unregisters this listener as its first act. Type 0 treats primary as the observer it was added
 * to, secondary as a page state and tertiary as a view pager, and redraws the indicator for the
 * pager's current page at zero offset. Type 1 treats primary as a text view, secondary as an int
 * holder and tertiary as a nav bar, storing how many characters the last line elided and telling
 * the bar's title listener whether the title was cut.
 */
package app.ui;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.tux.input.TuxTextView;

/**
 * One-shot global layout listener whose behaviour is selected by {@code type}.
 */
public class DispatchingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;

    public Object primary;

    public Object secondary;

    public Object tertiary;

    /**
     * The three untyped slots mean different things per type; the handlers show the casts each one
     * expects.
     */
    public DispatchingLayoutListener(Object primary, Object secondary, Object tertiary, int type) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }


    @Override  // android.view.ViewTreeObserver$OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0:{
                DispatchingLayoutListener.onGlobalLayout$0(((DispatchingLayoutListener)this));
                return;
            }
            case 1:{
                DispatchingLayoutListener.onGlobalLayout$1(((DispatchingLayoutListener)this));
                return;
            }
            default:{
            }
        }
    }

    public static final void onGlobalLayout$0(DispatchingLayoutListener this$0) {
        // Calling methods on an observer that is no longer alive throws IllegalStateException, so
        // a dead observer is left alone and nothing else runs.
        if(!((ViewTreeObserver)this$0.primary).isAlive()) {
        }
        else {
            ViewUtils2.removeOnGlobalLayoutListener(((ViewTreeObserver)this$0.primary), this$0);
            PageState8 pageState = (PageState8)this$0.secondary;
            ViewPager viewPager = (ViewPager)this$0.tertiary;
            View indicatorView = ((PageState8)this$0.secondary).indicatorView;
            if(indicatorView == null) {
                indicatorView = null;
            }
            // The pager may be null; with either the pager or the indicator missing no update
            // happens, though the listener is already removed.
            if(viewPager != null && indicatorView != null) {
                pageState.updateIndicator(0f, viewPager.getCurrentItem(), indicatorView);
            }
        }
    }

    public static final void onGlobalLayout$1(DispatchingLayoutListener this$0) {
        // Removed first so the measurement runs once, even when the layout below turns out to be
        // null.
        ViewUtils2.removeOnGlobalLayoutListener(((TuxTextView)this$0.primary).getViewTreeObserver(), this$0);
        Layout layout = ((TuxTextView)this$0.primary).getLayout();
        // getLayout is null until the text has been laid out, in which case nothing is stored or
        // reported.
        if(layout != null) {
            // Ellipsis count of the last line tells whether the title was truncated.
            ((IntHolder)this$0.secondary).element = layout.getEllipsisCount(((TuxTextView)this$0.primary).getLineCount() - 1);
            // For example, a last line hiding 12 characters stores 12 and reports true, while 0
            // reports false; a null title listener just skips the report.
            TitleEllipsisListener titleListener = ((SparkWebNavBar)this$0.tertiary).titleListener;
            if(titleListener != null) {
                titleListener.onEllipsisChanged(((IntHolder)this$0.secondary).element > 0);
            }
        }
    }
}
