/*
 * On every page change, posts a BottomSheetRunnable for the sheet's ViewPagerBottomSheetBehavior
 * to the pager's message queue. The behavior is therefore acted on after the current
 * page-selection callback returns, not inside it.
 */
package app.ui;

import app.runnable.BottomSheetRunnable;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.shortvideo.sticker.poll.ViewPagerBottomSheetBehavior;

public final class PollPageChangeListener extends NoopPageChangeListener {
    public final ViewPager pager;
    public final ViewPagerBottomSheetBehavior<View> behavior;

    public PollPageChangeListener(BottomSheetViewPager pager, View sheetView) {
        this.pager = pager;
        // The sheet view should be the one whose CoordinatorLayoutParams carry this behavior;
        // PollSheetShowListener finds that view before it constructs this listener.
        this.behavior = ViewPagerBottomSheetBehavior.from(sheetView);
    }

    @Override
    public void onPageSelected(int position) {
        ViewPager view = this.pager;
        ViewPagerBottomSheetBehavior<View> behavior = this.behavior;
        BottomSheetRunnable runnable = new BottomSheetRunnable(behavior, 107);
        HandlerHook.viewPost(view, runnable);
    }
}
