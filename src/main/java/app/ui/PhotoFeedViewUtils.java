/*
 * Helpers for photo feed views. createHelper builds a PhotoModePager with the host as its callback
 * only when post layout is enabled, and returns null otherwise. tintChildren walks a view tree and
 * recolors text and icons.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;

public final class PhotoFeedViewUtils {

    public static final PhotoModePager createHelper(PhotoFeedViewHost photoFeedViewHost, Context context) {
        if (PhotoModeConfigKt.isPostLayoutEnabled()) {
            PhotoModePager pager = new PhotoModePager(context);
            pager.callback = photoFeedViewHost;
            return pager;
        } else {
            return null;
        }
    }

    public static final void tintChildren(ViewGroup viewGroup, int textColor, int iconColor, int depth, int maxDepth) {
        // Recursion stops once depth reaches maxDepth. Example: depth 0 with maxDepth 2 tints the
        // group's children and grandchildren but nothing deeper.
        if (depth >= maxDepth) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            // The checks run in order, so a TuxIconView that is also a ViewGroup is tinted and not
            // descended into.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
            } else if (child instanceof TuxIconView) {
                ((TuxIconView) child).setTintColor(iconColor);
            } else if (child instanceof ViewGroup) {
                // Only plain ViewGroups are descended into, one level deeper each time.
                tintChildren((ViewGroup) child, textColor, iconColor, depth + 1, maxDepth);
            }
        }
    }

}
