/*
 * Adds a full-size FrameLayout to a parent view group, painted by a BackgroundDrawable built from
 * the given provider and context.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.tiktok.lite.R;

public final class OverlayInstaller {
    public static void addOverlay(Context context, ViewGroup viewGroup, BackgroundProvider backgroundProvider) {
        BackgroundDrawable backgroundDrawable = new BackgroundDrawable(backgroundProvider, context);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(R.id.aam);
        // A value of -1 is MATCH_PARENT, so the overlay fills the parent in both directions.
        ViewUtils5.bindLayoutParams(frameLayout, new FrameLayout.LayoutParams(-1, -1));
        frameLayout.setBackground(backgroundDrawable);
        // addView without an index appends the overlay, so it is drawn above the existing
        // children.
        viewGroup.addView(frameLayout);
    }
}
