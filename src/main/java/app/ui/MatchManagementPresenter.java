/*
 * Base presenter for the match management panel view, built from that fragment; each instance
 * creates its own item list, and subclasses supply the presenter and guide-tip callback behaviour.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchManagementFragment;
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchManagementPanelContract$AbsView;

public abstract class MatchManagementPresenter extends InteractDialogFragmentBaseContract$AbsPresenter<MatchManagementPanelContract$AbsView> implements PresenterContract, GuideTipCallback {
    public final ItemList3 itemList;

    public MatchManagementPresenter(MatchManagementFragment fragment) {
        super(fragment);
        this.itemList = new ItemList3();
    }
}
