/*
 * Zero-argument function bound to an avatar preview fragment; invoking it calls the fragment's
 * onNoSelectClick and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarPreviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoSelectClickAction extends FunctionReferenceImpl implements Function0 {
   public NoSelectClickAction(Object target) {
      // The target must be that fragment, because invoke casts the receiver to it.
      super(0, target, MultiGuestAvatarPreviewFragment.class, "onNoSelectClick", "onNoSelectClick()V", 0);
   }

   @Override
   public final Object invoke() {
      ((MultiGuestAvatarPreviewFragment) receiver).onNoSelectClick();
      return Unit.INSTANCE;
   }
}
