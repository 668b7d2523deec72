/*
 * Walks a list of views and removes the foreground drawable from the child with id d_i inside each
 * one.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class ForegroundClearer {
    public static final int DEFAULT = 0;

    /**
     * Null entries in the list are skipped, and so are views that have no d_i descendant. The list
     * itself must not be null.
     */
    public static void clearForeground(List<? extends View> list) {
        for (View view : list) {
            if (view != null) {
                View findViewById = view.findViewById(R.id.d_i);
                if (findViewById != null) {
                    findViewById.setForeground(null);
                }
            }
        }
    }
}
