/*
 * One-shot bubble listener that refreshes the invite list view once a non-empty list arrives.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostInviteListContract$AbsView;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2;

public final class InviteListUpdateListener implements BubbleListener {
  public final CoHostInviteListPresenter viewModel;

  public final MultiCoHostInviteListContract$AbsView view;

  public InviteListUpdateListener(
      CoHostInviteListPresenter presenter, MultiHostInviteListFragmentV2 view) {
    this.viewModel = presenter;
    this.view = view;
  }

  @Override
  public final void onInviteListUpdated(boolean z) {
    // Ignores updates flagged true, or those arriving while the presenter's list is still empty,
    // so the listener stays registered until real data appears.
    if (z || this.viewModel.inviteList.size() <= 0) {
      return;
    }
    // Unregisters itself before refreshing, so later updates do not trigger another refresh.
    LinkInRoomDataHolder.getInstance().bubbleListeners.remove(this);
    this.view.refreshList();
    if (this.viewModel.hasAnyListData()) {
      this.viewModel.inviteListController.setEnabled(false);
    }
  }
}
