/*
 * Starts a hide or unhide request for one account and mute type, chosen by the hide flag rather
 * than by the list's current state. The result goes to two consumers. One is built from the state,
 * index, flag, mute type, ids and view model; the other is built from the switch cell and the same
 * flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.business.hideaccount.HideAccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HiddenStateUpdater extends LambdaBase6 implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    ListFilter2 listFilter22 = (ListFilter2) obj;
    Observable4 request;
    if (this.hide) {
      HideAccountRepository repository = RepositoryHolder.instance;
      String str = this.userId;
      MuteType muteType = this.muteType;
      // getClass() only throws NullPointerException when the repository instance is null; the
      // request itself is a static call.
      repository.getClass();
      request = HideAccountRepository.requestHide(str, muteType);
    } else {
      HideAccountRepository repository = RepositoryHolder.instance;
      String str = this.userId;
      MuteType muteType = this.muteType;
      repository.getClass();
      request = HideAccountRepository.requestUnhide(str, muteType);
    }
    boolean z = this.hide;
    request.subscribe(new HideAccountSwitchConsumer2<>(listFilter22, this.index, z, this.muteType, this.userId, this.viewModel, this.secUid), new HideAccountSwitchConsumer<>(this.switchCell, z));
    // The returned value carries no state change; any results reach the view model through the
    // subscribed consumers.
    return Unit.INSTANCE;
  }
  public final boolean hide;
  public final int index;
  public final MuteType muteType;
  public final String secUid;
  public final SwitchCell3 switchCell;
  public final HideAccountViewModel viewModel;
  public final String userId;

  public HiddenStateUpdater(boolean z, String str, MuteType muteType, int i, HideAccountViewModel hideAccountViewModel, String str2, SwitchCell3 switchCell) {
    super(1);
    this.hide = z;
    this.userId = str;
    this.muteType = muteType;
    this.index = i;
    this.viewModel = hideAccountViewModel;
    this.secUid = str2;
    this.switchCell = switchCell;
  }
}
