/*
 * Zero-argument function bound to a dialog receiver. Invoking it dismisses that dialog and returns
 * Unit.
 */
package app.ui;

import androidx.fragment.app.DialogFragment;

import com.bytedance.android.live.rank.impl.list.RankListDialog;

import X._18oj;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissRankListFunction extends _18oj implements Function0 {
   public DismissRankListFunction(Object object) {
      super(0, object, RankListDialog.class, "dismiss", "dismiss()V", 0);
   }

   @Override
   public final Object invoke() {
      // The receiver must be a DialogFragment, or this cast throws.
      DialogFragment dialog = (DialogFragment)this.receiver;
      dialog.dismiss();
      return Unit.INSTANCE;
   }
}
