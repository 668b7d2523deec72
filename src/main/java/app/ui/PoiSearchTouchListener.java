/*
 * On each intercepted list touch, hides the keyboard through ActivityHelper using the assem's host
 * activity and content view, then lets the event pass through.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchAssem;

// PoiSearchTouchListener: hides keyboard on touch
public final class PoiSearchTouchListener extends EmptyRecyclerTouchListener {
    public final PoiSearchAssem assem;

    public PoiSearchTouchListener(PoiSearchAssem assem) {
        this.assem = assem;
    }

    @Override
    public boolean interceptTouchEvent(RecyclerView rv, MotionEvent event) {
        HostActivity activity = FragmentUtils.getHostActivity(this.assem);
        View contentView = this.assem.contentView;
        if (contentView == null) {
            contentView = null;
        }
        ActivityHelper.hideKeyboard(activity, contentView);
        // Returning false keeps the touch with the RecyclerView, so the list still receives it.
        return false;
    }
}
