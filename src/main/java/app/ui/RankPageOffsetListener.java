/*
 * Maps the app bar offset to the page fragment's tip visibility, and does nothing while lynxView
 * is null.
 */
package app.ui;

import com.bytedance.android.live.rank.impl.list.fragment.page.RankPageFragment;

public final class RankPageOffsetListener implements DraftItemBinder {
    public final RankPageFragment fragment;

    public RankPageOffsetListener(RankPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void bindItem(AppBarChild appBarLayout, int i) {
        RankPageFragment fragment = this.fragment;
        if (fragment.lynxView == null) {
            return;
        }
        int abs = Math.abs(i);
        int i2 = 0;
        if (appBarLayout != null) {
            i2 = appBarLayout.getTotalScrollRange();
        }
        // Example: with a range of 300, an offset of -300 shows the tip and -120 hides it; a zero
        // range, including a null layout, always hides it.
        if (abs >= i2 && i2 > 0) {
            fragment.setTipVisible(true);
        } else {
            fragment.setTipVisible(false);
        }
    }
}
