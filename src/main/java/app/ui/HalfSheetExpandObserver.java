/*
 * Whatever the new value of the observed source, each change expands the half-page sheet and
 * resets its scroll view to the fragment's default vertical offset.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameMixedDetailPageHalfFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class HalfSheetExpandObserver<T> implements Observer<T> {
    public final GameMixedDetailPageHalfFragment this$0;

    public HalfSheetExpandObserver(GameMixedDetailPageHalfFragment gameMixedDetailPageHalfFragment) {
        this.this$0 = gameMixedDetailPageHalfFragment;
    }

    @Override
    public final void onChanged(T t) {
        BottomSheetBehavior<View> bottomSheetBehavior = this.this$0.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // 3 is BottomSheetBehavior.STATE_EXPANDED.
            bottomSheetBehavior.setState(3);
        }
        // Either the behavior or the view may be null, and each step is skipped independently.
        View view = this.this$0.scrollView;
        if (view != null) {
            view.setScrollY(GameMixedDetailPageHalfFragment.DEFAULT_SCROLL_Y);
        }
    }
}
