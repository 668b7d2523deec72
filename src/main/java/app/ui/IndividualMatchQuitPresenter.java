/*
 * Abstract presenter contract for the quit-request dialog: approve, reject with a hint-block flag,
 * and start or cancel a countdown. The view fragment is handed to the base presenter through the
 * constructor.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.matching.view.IndividualMatchQuitRequestContract$AbsView;
import com.bytedance.android.live.liveinteract.matchv2.connection.individualmatch.coordinator.matching.view.IndividualMatchQuitRequestFragment;

public abstract class IndividualMatchQuitPresenter extends InteractDialogFragmentBaseContract$AbsPresenter<IndividualMatchQuitRequestContract$AbsView> {
    public abstract void approveRequest();

    public abstract void cancelCountdown();

    /**
     * hintBlock selects between two reject decision codes in the implementation and is also passed
     * on to reporting.
     */
    public abstract void rejectRequest(boolean hintBlock);

    public abstract void startCountdown();

    public IndividualMatchQuitPresenter(IndividualMatchQuitRequestFragment view) {
        super(view);
    }
}
