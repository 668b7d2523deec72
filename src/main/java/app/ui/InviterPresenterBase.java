/*
 * Abstract presenter base that binds the interact dialog presenter contract to the combined-match
 * inviter panel view type. It is constructed from the inviter fragment and hands it unchanged to
 * the superclass.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.view.CombinedMatchInviterFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.view.CombinedMatchInviterPanelContract$AbsView;

public abstract class InviterPresenterBase
        extends InteractDialogFragmentBaseContract$AbsPresenter<CombinedMatchInviterPanelContract$AbsView> {
    public InviterPresenterBase(CombinedMatchInviterFragment combinedMatchInviterFragment) {
        super(combinedMatchInviterFragment);
    }
}
