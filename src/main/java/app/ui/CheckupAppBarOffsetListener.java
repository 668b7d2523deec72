/*
 * Fades a linear layout inside the relation fragment's content view as the app bar's vertical
 * offset changes, so the layout's opacity follows how far the bar has collapsed. Only the stored
 * app bar supplies the scroll range.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.ss.android.ugc.aweme.compliance.privacy.checkup.CheckupBasePageFragment;
import com.ss.android.ugc.aweme.compliance.privacy.checkup.relation.CheckupRelationFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class CheckupAppBarOffsetListener implements DraftItemBinder {
    public final CheckupRelationFragment fragment;
    public final AppBarChild appBar;

    public CheckupAppBarOffsetListener(CheckupRelationFragment checkupRelationFragment, AppBarChild appBarChild) {
        this.fragment = checkupRelationFragment;
        this.appBar = appBarChild;
    }

    @Override
    public final void bindItem(AppBarChild appBarLayout, int i) {
        CheckupBasePageFragment fragment = this.fragment;
        // Negating the offset maps 0 to alpha 0 and minus the full range to alpha 1, e.g. offset
        // -150 with range 300 gives 0.5. A zero range makes the float division infinite or NaN.
        float alpha = (-((float) i)) / this.appBar.getTotalScrollRange();
        // fades the centered nav area with the collapse offset
        try {
            View view = fragment.contentView;
            // With no content view or no such layout, nothing changes.
            if (view != null) {
                LinearLayout layout = (LinearLayout) view.findViewById(R.id.og6);
                if (layout != null) {
                    ViewUtils5.setAlpha(layout, alpha);
                    return;
                }
            }
        } catch (Throwable e) {
            // Any failure, a bad cast included, is only logged so scrolling carries on.
            ErrorLogger.log("checkup nav_center alpha problem");
        }
    }
}
