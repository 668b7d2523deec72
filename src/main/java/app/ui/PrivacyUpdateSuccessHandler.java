/*
 * Exposes BaseSwitchSection.onUpdateSuccess as a three-argument callback; invoke converts two
 * Number arguments to int and casts the third to BaseResponse.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.BaseResponse;

import kotlin.Unit;

public final class PrivacyUpdateSuccessHandler extends FunctionReferenceBase implements ThreeArgCallback {
   public PrivacyUpdateSuccessHandler(BaseSwitchSection section) {
      // Arity 3 matches the two ints and the BaseResponse that invoke unpacks.
      super(3, section, BaseSwitchSection.class, "onUpdateSuccess", "onUpdateSuccess(IILcom/ss/android/ugc/aweme/network/model/BaseResponse;)V", 0);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      ((BaseSwitchSection)this.receiver).onUpdateSuccess(((Number)p1).intValue(), ((Number)p2).intValue(), (BaseResponse)p3);
      return Unit.INSTANCE;
   }
}
