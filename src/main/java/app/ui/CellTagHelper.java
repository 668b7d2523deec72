/*
 * Stores and finds the SearchTreeEntry tied to list cells. setCellTag stores an entry on a
 * RecyclerView under a fixed tag key. getCellTag reads that key on the cell's attached view. If
 * the tag is missing or of another type, getCellTag derives an entry from the cell's fragment,
 * then from its activity, and returns null when neither exists.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.tiktok.lite.R;

public final class CellTagHelper {
    // Prefers the tag set on the attached view, then falls back to the fragment's or activity's entry.
    public static final SearchTreeEntry getCellTag(PowerCell<?> cell) {
        View attachView = cell.getAttachView$powerlist_release();
        if (attachView != null) {
            // This is the same key setCellTag writes, so an entry stored on the attached view
            // takes priority over the fragment or activity scope.
            Object tag = attachView.getTag(R.id.qyy);
            if (tag instanceof SearchTreeEntry) {
                SearchTreeEntry searchTreeEntry = (SearchTreeEntry) tag;
                if (searchTreeEntry != null) {
                    return searchTreeEntry;
                }
            }
        }
        Fragment currentFragment = cell.getCurrentFragment();
        if (currentFragment != null) {
            return AbilityScope.forFragment(currentFragment, null);
        }
        HostActivity hostActivity = cell.getCurrentActivity();
        if (hostActivity != null) {
            return AbilityScope.forActivity(hostActivity, null);
        }
        return null;
    }

    public static final void setCellTag(RecyclerView view, SearchTreeEntry tag) {
        view.setTag(R.id.qyy, tag);
    }
}
