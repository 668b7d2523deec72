package app.ui;

import com.bytedance.android.live.liveinteract.competition.game.panel.CatchBeansManagementPanelContract$AbsView;
import com.bytedance.android.live.liveinteract.competition.game.panel.CatchBeansManagementPanelFragment;
import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;

public abstract class CatchBeansManagementBasePresenter extends InteractDialogFragmentBaseContract$AbsPresenter<CatchBeansManagementPanelContract$AbsView> {
    /**
     * Passes the fragment straight to the superclass as this presenter's view.
     */
    public CatchBeansManagementBasePresenter(CatchBeansManagementPanelFragment catchBeansManagementPanelFragment) {
        super(catchBeansManagementPanelFragment);
    }
}
