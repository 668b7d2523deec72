/*
 * Abstract ViewGroup that exposes pager operations (page change listeners, the PagerAdapter and
 * the current item index) for subclasses to implement.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class BasePagerContainer extends ViewGroup {

    public BasePagerContainer(Context context) {
        super(context);
    }

    public BasePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void addOnPageChangeListener(LiveRoomPageListener liveRoomPageListener);

    /**
     * No-op by default, so removal only has an effect in subclasses that override it.
     */
    public void removeOnPageChangeListener(LiveRoomPageListener liveRoomPageListener) {
    }

    public abstract PagerAdapter getAdapter();

    public abstract int getCurrentItem();

}
