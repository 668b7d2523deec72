/*
 * Toggles the hidden state of the account at index in the current list. It reads the item's
 * isHidden flag and sends an unhide request if set, a hide request otherwise, both for
 * MuteType.ALL. On success HideAccountCallback updates the mute state and the list row, using the
 * flag read before the toggle. The second consumer is built from the view model.
 */
package app.ui;

import Y.LiveCallbackConsumer2;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.compliance.business.hideaccount.HideAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HideAccountToggleAction extends LambdaBase6 implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    ListFilter2 listFilter22 = (ListFilter2) obj;
    boolean isHidden =
        ListProtector.get(listFilter22.items, this.index).isHidden();
    Observable4 request;
    if (isHidden) {
      HideAccountRepository repository = RepositoryHolder.instance;
      String str = this.userId;
      MuteType muteType = MuteType.ALL;
      // As in the other branch, getClass() acts only as a null check on the repository instance.
      repository.getClass();
      request = HideAccountRepository.requestUnhide(str, muteType);
    } else {
      HideAccountRepository repository = RepositoryHolder.instance;
      String str = this.userId;
      MuteType muteType = MuteType.ALL;
      repository.getClass();
      request = HideAccountRepository.requestHide(str, muteType);
    }
    HideAccountViewModel hideAccountViewModel = this.viewModel;
    // isHidden is passed as the value before the toggle; the callback inverts it to get the new
    // status.
    request.subscribe(
        new HideAccountCallback<>(isHidden, this.userId, hideAccountViewModel, this.index, this.secUid),
        new LiveCallbackConsumer2(hideAccountViewModel, 135));
    return Unit.INSTANCE;
  }
  public final int index;
  public final String secUid;
  public final HideAccountViewModel viewModel;
  public final String userId;

  public HideAccountToggleAction(int i, String str, HideAccountViewModel hideAccountViewModel, String str2) {
    super(1);
    this.index = i;
    this.userId = str;
    this.viewModel = hideAccountViewModel;
    this.secUid = str2;
  }
}
