/*
 * Base presenter for the match playbook panel view, built from that fragment; each instance owns
 * an item list, and subclasses fill it and answer guide-tip callbacks.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract$AbsPresenter;
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchPlaybookFragment;
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchPlaybookPanelContract$AbsView;

public abstract class MatchPlaybookPresenter extends InteractDialogFragmentBaseContract$AbsPresenter<MatchPlaybookPanelContract$AbsView> implements PresenterContract, GuideTipCallback {
    public final ItemList3 itemList;

    public MatchPlaybookPresenter(MatchPlaybookFragment fragment) {
        super(fragment);
        this.itemList = new ItemList3();
    }
}
