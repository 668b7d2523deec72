/*
 * Builds the next list state after a hide or unhide succeeds. It copies the item list and swaps
 * the item at index for a copy carrying the new status. It then returns a state copy holding that
 * list and a new one-shot toast event.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.compliance.business.hideaccount.HiddenItem;
import com.ss.android.ugc.aweme.compliance.business.hideaccount.HideAccountViewModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class HiddenItemUpdater extends LambdaBase6 implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    ListFilter2 listFilter22 = (ListFilter2) obj;
    // Copying first leaves the previous state's list untouched.
    ArrayList arrayList = new ArrayList(listFilter22.items);
    int i = this.index;
    HiddenItem hiddenItem =
        (HiddenItem) ListProtector.get(arrayList, i);
    ListProtector.set(
        arrayList, i,
        hiddenItem.copy(hiddenItem.user, this.status, hiddenItem.muteStatus));
    // Mask 6 marks the second and third arguments, passed as null, as defaulted. The toast text
    // uses !hidden, because hidden is the state before the toggle.
    return ListFilter2.copyWith$default(listFilter22, arrayList,
        null, null,
        new OneShot<>(this.viewModel.getToastText(
            MuteType.ALL, this.secUid, !this.hidden)), 6);
  }
  public final int index;
  public final boolean hidden;
  public final int status;
  public final HideAccountViewModel viewModel;
  public final String secUid;

  public HiddenItemUpdater(int i, int i2, HideAccountViewModel hideAccountViewModel, String str, boolean z) {
    super(1);
    this.index = i;
    this.status = i2;
    this.viewModel = hideAccountViewModel;
    this.secUid = str;
    this.hidden = z;
  }
}
