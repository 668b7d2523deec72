/*
 * The same bound call to onCancelOutRoomApplyClick, but typed on the fragment at construction.
 * MultiGuestStillInLineDialog takes it as its callback and passes it through the row binder as
 * each row's click action.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiGuestCancelApplyFunction extends CallableFunctionReference implements Function0 {
   public MultiGuestCancelApplyFunction(MultiGuestUserInfoFragment fragment) {
      super(0, fragment, MultiGuestUserInfoFragment.class, "onCancelOutRoomApplyClick", "onCancelOutRoomApplyClick()V", 0);
   }

   @Override
   public final Object invoke() {
      ((MultiGuestUserInfoFragment)this.receiver).onCancelOutRoomApplyClick();
      return Unit.INSTANCE;
   }
}
