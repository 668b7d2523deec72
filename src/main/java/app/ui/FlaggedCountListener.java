/*
 * Keeps the fragment's refresh button in step with a count. A positive count is appended to the
 * label in parentheses and enables the button. A count of zero or below shows the bare label and
 * disables the button. The button is fetched from the fragment on each use and skipped when null.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.adminsetting.comment.filter.CommunityFlaggedManageSheetFragment;
import com.ss.android.ugc.tiktok.lite.R;

public final class FlaggedCountListener implements CountListener2 {
    public final CommunityFlaggedManageSheetFragment fragment;
    public final View view;

    public FlaggedCountListener(CommunityFlaggedManageSheetFragment communityFlaggedManageSheetFragment, View view) {
        this.fragment = communityFlaggedManageSheetFragment;
        this.view = view;
    }

    @Override // X.CountListener2
    public final void onCountChanged(int i) {
        // Example: a count of 3 shows the label followed by " (3)".
        if (i > 0) {
            LoadingIconButton swipeRefreshLayout = this.fragment.getSwipeRefreshLayout();
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setText(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.view.getContext().getString(R.string.iz2)).append(" (").append(i).append(')')));
            }
        } else {
            LoadingIconButton swipeRefreshLayout2 = this.fragment.getSwipeRefreshLayout();
            if (swipeRefreshLayout2 != null) {
                swipeRefreshLayout2.setText(this.view.getContext().getString(R.string.iz2));
            }
        }
        // Fetched again rather than reused, so the enabled state follows whatever button the
        // fragment holds now; a null result leaves nothing to update.
        View swipeRefreshLayout3 = this.fragment.getSwipeRefreshLayout();
        if (swipeRefreshLayout3 != null) {
            swipeRefreshLayout3.setEnabled(i > 0);
        }
    }
}
