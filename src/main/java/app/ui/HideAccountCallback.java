/*
 * Handles a successful hide or unhide response, where hidden holds the state before the toggle, so
 * the new status is its opposite. It records the new mute state for MuteType.ALL. It then asks the
 * view model to update the row at index through HiddenItemUpdater, all inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.hideaccount.HideAccountViewModel;

public final class HideAccountCallback<T> implements Consumer2 {
  @Override
  public final void accept(Object obj) {
    TraceLogger.begin("HideAccountViewModel@f700.hideOrUnHideAccount$2$1");
    HideStatus hideStatus;
    // Example: hidden true means the account was hidden and is now unhidden, so NOT_HIDE's value
    // is stored.
    if (this.hidden) {
      hideStatus = HideStatus.NOT_HIDE;
    } else {
      hideStatus = HideStatus.HIDE;
    }
    int i = hideStatus.getValue();
    ActivityLifecycleRegistry.instance.updateMuteState(
        MuteType.ALL, this.userId, !this.hidden);
    HideAccountViewModel hideAccountViewModel = this.viewModel;
    hideAccountViewModel.setState(
        new HiddenItemUpdater(
            this.index, i, hideAccountViewModel,
            this.secUid, this.hidden));
    TraceLogger.end("HideAccountViewModel@f700.hideOrUnHideAccount$2$1");
  }
  public final boolean hidden;
  public final String userId;
  public final HideAccountViewModel viewModel;
  public final int index;
  public final String secUid;

  public HideAccountCallback(boolean z, String str, HideAccountViewModel hideAccountViewModel, int i, String str2) {
    this.hidden = z;
    this.userId = str;
    this.viewModel = hideAccountViewModel;
    this.index = i;
    this.secUid = str2;
  }
}
