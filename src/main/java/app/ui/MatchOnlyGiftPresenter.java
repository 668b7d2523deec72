/*
 * Abstract presenter for the gift-only match selection dialog, declaring cancel and confirm
 * actions.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.multimatch.business.dialog.contract.MatchOnlyGiftSelectContract$AbsView;

public abstract class MatchOnlyGiftPresenter extends InteractDialogFragmentBaseContract$AbsPresenter<MatchOnlyGiftSelectContract$AbsView> {
    public abstract void cancelGiftSelect();

    public abstract void confirmGiftSelect();

    protected MatchOnlyGiftPresenter() {
        // Passes null to the base presenter, so no view is bound at construction.
        super(null);
    }
}
