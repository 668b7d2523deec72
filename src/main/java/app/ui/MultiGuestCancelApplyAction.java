/*
 * A zero-argument function bound to a MultiGuestUserInfoFragment; invoking it calls the fragment's
 * onCancelOutRoomApplyClick and returns Unit. The constructor accepts any Object, so a receiver of
 * another type fails with a ClassCastException only when invoked.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiGuestCancelApplyAction extends CallableFunctionReference implements Function0 {
   public MultiGuestCancelApplyAction(Object fragment) {
      super(0, fragment, MultiGuestUserInfoFragment.class, "onCancelOutRoomApplyClick", "onCancelOutRoomApplyClick()V", 0);
   }

   @Override
   public final Object invoke() {
      ((MultiGuestUserInfoFragment)this.receiver).onCancelOutRoomApplyClick();
      return Unit.INSTANCE;
   }
}
