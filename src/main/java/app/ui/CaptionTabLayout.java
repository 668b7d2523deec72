/*
 * Tab layout for caption pages that can block all tab touches and styles tab labels by selection
 * state. applyTabTypefaces walks the tab views directly, and CaptionTabSelectListener runs it
 * again whenever a tab is selected.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class CaptionTabLayout extends TabLayout4 {
    /**
     * Starts as true in the constructor; when it is false, onInterceptTouchEvent takes every
     * touch.
     */
    public boolean tabClickEnabled;

    public CaptionTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tabClickEnabled = true;
    }

    /**
     * Assumes child 0 is the tab strip and each child of the strip is a ViewGroup tab view; any
     * other layout fails the casts. Strip child i is matched with getTabAt(i). Every TextView
     * inside it loses all-caps and gets style 33 when that tab is selected, and style 32
     * otherwise.
     */
    public final void applyTabTypefaces() {
        TypefaceBuilder selectedTypefaceBuilder = new TypefaceBuilder();
        selectedTypefaceBuilder.setStyle(33);
        TypefaceBuilder unselectedTypefaceBuilder = new TypefaceBuilder();
        unselectedTypefaceBuilder.setStyle(32);
        ViewGroup tabStrip = (ViewGroup) getChildAt(0);
        int childCount = tabStrip.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            int tabChildCount = tabView.getChildCount();
            for (int j = 0; j < tabChildCount; j++) {
                View childAt = tabView.getChildAt(j);
                if (childAt instanceof TextView) {
                    TextView textView = (TextView) childAt;
                    textView.setAllCaps(false);
                    TabItem10 tabAt = getTabAt(i);
                    if (tabAt != null && tabAt.isSelected()) {
                        textView.setTypeface(selectedTypefaceBuilder.getTypeface());
                    } else {
                        textView.setTypeface(unselectedTypefaceBuilder.getTypeface());
                    }
                }
            }
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true intercepts the gesture, so the child tabs never receive the touch and
        // cannot be clicked while clicks are disabled.
        if (!this.tabClickEnabled) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final void setTabClickEnabled(boolean z) {
        this.tabClickEnabled = z;
    }
}
