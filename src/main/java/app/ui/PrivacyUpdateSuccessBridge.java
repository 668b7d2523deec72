/*
 * Adapts onUpdateSuccess to a three-argument callback: the first two arguments are unboxed from
 * Number to int, and the third is cast to BaseResponse before being passed to the receiver.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;

import kotlin.Unit;

public final class PrivacyUpdateSuccessBridge extends FunctionReferenceBase implements ThreeArgCallback {
   public PrivacyUpdateSuccessBridge(Object target) {
      // The target is untyped, but invoke casts it to BaseSwitchSection, so a different object
      // fails there.
      super(3, target, VideoVisibilityMenu.class, "onUpdateSuccess", "onUpdateSuccess(IILcom/ss/android/ugc/aweme/network/model/BaseResponse;)V", 0);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      ((BaseSwitchSection)this.receiver).onUpdateSuccess(((Number)p1).intValue(), ((Number)p2).intValue(), (BaseResponse)p3);
      return Unit.INSTANCE;
   }
}
