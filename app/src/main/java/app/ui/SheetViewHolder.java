/*
 * Looks up six child views of a sheet layout once, in the constructor, and keeps them in public
 * fields so callers need no repeated lookups.
 */
package app.ui;


import androidx.core.widget.NestedScrollView;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class SheetViewHolder {
    public final View avatarView;
    public final NestedScrollView scrollView;
    public final View nameView;
    public final View actionView;
    public final View closeView;
    public final View footerView;

    /**
     * Starts false and is neither read nor changed here, so callers define its use.
     */
    public boolean expanded;
    public SheetViewHolder(View root) {
        // Each lookup searches the root's view tree and yields null when the id is absent.
        avatarView = root.findViewById(R.id.r76);
        scrollView = root.findViewById(R.id.rrm);
        nameView = root.findViewById(R.id.zw6);
        actionView = root.findViewById(R.id.zw8);
        closeView = root.findViewById(R.id.zw5);
        footerView = root.findViewById(R.id.zw9);
    }
}
