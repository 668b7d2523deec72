/*
 * Fills the playbook panel's list once on create through a playbook helper, and asks the view to
 * refresh both then and whenever a guide-tip action fires.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchPlaybookFragment;
import com.bytedance.android.live.liveinteract.match.ui.fragment.MatchPlaybookPanelContract$AbsView;

public final class MatchPlaybookPresenterImpl extends MatchPlaybookPresenter {
    public final MatchPlaybookEntranceHelper playbookHelper;

    public MatchPlaybookPresenterImpl(MatchPlaybookFragment fragment) {
        super(fragment);
        this.playbookHelper = new MatchPlaybookEntranceHelper();
    }

    @Override
    public final void onTipAction() {
        MatchPlaybookPanelContract$AbsView view = this.view;
        if (view != null) {
            view.refreshPanel();
        }
    }

    @Override
    public final void onCreate() {
        // Flags 1 set showPlaybooksFirst and clear showFolded, so addPlaybookModule appends every
        // playbook row, or the empty-state row if there are none.
        MatchPlaybookEntranceHelper.reset(this.playbookHelper, 1);
        this.playbookHelper.addPlaybookModule(this.itemList);
        MatchPlaybookPanelContract$AbsView view = this.view;
        if (view != null) {
            view.refreshPanel();
        }
    }

    @Override
    public final void onDestroy() {
    }
}
