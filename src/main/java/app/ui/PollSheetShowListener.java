/*
 * When the dialog is shown, walks up from the fragment's view pager, itself included, to the first
 * view whose CoordinatorLayoutParams hold a ViewPagerBottomSheetBehavior. It then attaches a
 * PollPageChangeListener bound to that view. The search ends at the first match, at a null pager,
 * or at a parent that is not a View; in the last two cases no listener is added.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.shortvideo.sticker.poll.PollBottomSheetDialogFragment;
import com.ss.android.ugc.aweme.shortvideo.sticker.poll.ViewPagerBottomSheetBehavior;

public final class PollSheetShowListener implements DialogInterface.OnShowListener {
    public final PollBottomSheetDialogFragment fragment;

    public PollSheetShowListener(PollBottomSheetDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        BottomSheetViewPager viewPager = fragment.viewPager;
        View current = viewPager;

        // Walk up the hierarchy to the view that carries the bottom sheet behavior.
        while (true) {
            if (current == null) return;

            ViewGroup.LayoutParams params = current.getLayoutParams();
            if (params instanceof CoordinatorLayoutParams) {
                CoordinatorLayoutParams lp = (CoordinatorLayoutParams) params;
                Object behavior = lp.behavior;
                if (behavior instanceof ViewPagerBottomSheetBehavior) {
                    // The pager is passed so the listener can post to it, and the matched ancestor
                    // so it can look up the behavior from that ancestor's layout params.
                    viewPager.addOnPageChangeListener(
                            new PollPageChangeListener(viewPager, current));
                    return;
                }
            }

            ViewParent parent = current.getParent();
            // At the top of the tree the parent is not a View, so the loop stops without attaching
            // anything.
            if (parent == null || !(parent instanceof View)) break;

            current = (View) parent;
        }
    }
}
