/*
 * Reacts to global layout passes in one of two ways, chosen by kind; first always holds the
 * observed View. In kind 0, second is a fragment: the listener waits until a positive height
 * repeats over layout passes, then pushes that height to the fragment's view model and peek
 * height. It then unregisters the listener the fragment stored and clears that field. In kind 1,
 * second is a popup UI object: the listener removes itself on the first pass and posts a runnable
 * built from the view and that popup.
 */
package app.ui;

import Y.ARunnableS93S0200000_27;

import android.view.View;
import android.view.ViewTreeObserver;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerFragment;
import com.ss.android.ugc.aweme.compliance.business.fundraiser.native_.FundraiserContainerViewModel;
import com.ss.android.ugc.aweme.pns.universalpopup.uiextension.defaultui.UniversalPopupBlocksUI;

public class HeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // Selects which of the merged listeners handles the layout pass
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Both arguments are stored untyped, and each handler casts them according to kind.
     */
    public HeightLayoutListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                onGlobalLayoutCase0(this);
                return;
            case 1:
                onGlobalLayoutCase1(this);
                return;
            default:
                return;
        }
    }

    public static final void onGlobalLayoutCase0(HeightLayoutListener listener) {
        int height = ((View) listener.first).getHeight();
        // A height of 0 means the view has no size yet, so it neither resets nor advances the
        // fragment's counters.
        if (height > 0) {
            // The height is applied once it stays the same over consecutive layout passes
            if (height != ((FundraiserContainerFragment) listener.second).lastHeight) {
                ((FundraiserContainerFragment) listener.second).lastHeight = height;
                ((FundraiserContainerFragment) listener.second).stableFrames = 0;
            } else {
                ((FundraiserContainerFragment) listener.second).stableFrames++;
                // Trace with lastHeight starting at 0 and heights 500, 500, 500. The first pass
                // sees a new value, sets lastHeight to 500 and stableFrames to 0. The second pass
                // raises stableFrames to 1. The third reaches 2 and applies 500, so three equal
                // passes are needed.
                if (((FundraiserContainerFragment) listener.second).stableFrames >= 2) {
                    FundraiserContainerViewModel fundraiserContainerViewModel = ((FundraiserContainerFragment) listener.second).viewModel;
                    // A missing view model is tolerated, and the peek height is still applied.
                    if (fundraiserContainerViewModel != null) {
                        fundraiserContainerViewModel.setErrorCode(height);
                    }
                    ((FundraiserContainerFragment) listener.second).applyPeekHeight(height);
                    ViewTreeObserver viewTreeObserver = ((View) listener.first).getViewTreeObserver();
                    // This removes the listener stored on the fragment rather than this object,
                    // and nulling the field afterwards drops the fragment's reference to it.
                    ViewUtils5.removeOnGlobalLayoutListener(viewTreeObserver, ((FundraiserContainerFragment) listener.second).layoutListener);
                    ((FundraiserContainerFragment) listener.second).layoutListener = null;
                }
            }
        }
    }

    public static final void onGlobalLayoutCase1(HeightLayoutListener listener) {
        ViewTreeObserver viewTreeObserver = ((View) listener.first).getViewTreeObserver();
        // Unregistering first makes this a one-shot, so later layout passes do not queue the
        // runnable again.
        ViewUtils5.removeOnGlobalLayoutListener(viewTreeObserver, listener);
        // The popup work is posted to the view's queue through HandlerHook.viewPost instead of
        // running inside the layout callback.
        HandlerHook.viewPost((View) listener.first, new ARunnableS93S0200000_27((View) listener.first, (UniversalPopupBlocksUI) listener.second, 54));
    }
}
