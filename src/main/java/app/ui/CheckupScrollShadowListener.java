/*
 * On each scroll change, shows or hides the fragment's shadow view depending on whether the stored
 * recycler view can still scroll down.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.compliance.privacy.checkup.CheckupBasePageFragment;
import com.ss.android.ugc.aweme.compliance.privacy.checkup.privacy.CheckupPrivacyBaseFragment;

public final class CheckupScrollShadowListener implements View.OnScrollChangeListener {
    public final CheckupPrivacyBaseFragment fragment;
    public final RecyclerView recyclerView;

    public CheckupScrollShadowListener(CheckupPrivacyBaseFragment checkupPrivacyBaseFragment, RecyclerView recyclerView) {
        this.fragment = checkupPrivacyBaseFragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        CheckupBasePageFragment fragment = this.fragment;
        // Direction 1 means toward the end of the list; the scroll positions passed in are not
        // used.
        boolean canScrollVertically = this.recyclerView.canScrollVertically(1);
        View shadowView = fragment.shadowView;
        // shown while the list can still scroll down, hidden at the bottom
        if (shadowView != null) {
            // 0 and 4 are View.VISIBLE and View.INVISIBLE, so the hidden shadow keeps its layout
            // space; the visibility comes before the view here.
            ViewUtils5.setVisibility(canScrollVertically ? 0 : 4, shadowView);
        }
    }
}
