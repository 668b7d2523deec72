/*
 * Exposes BaseSwitchSection.onUpdateFail as a three-argument callback that unboxes two Number
 * arguments to int and casts the third to Throwable before forwarding.
 */
package app.ui;

import kotlin.Unit;

public final class PrivacyUpdateFailureHandler extends FunctionReferenceBase implements ThreeArgCallback {
   public PrivacyUpdateFailureHandler(BaseSwitchSection section) {
      // Arity 3 matches the two ints and the Throwable that invoke unpacks.
      super(3, section, BaseSwitchSection.class, "onUpdateFail", "onUpdateFail(IILjava/lang/Throwable;)V", 0);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      ((BaseSwitchSection)this.receiver).onUpdateFail(((Number)p1).intValue(), ((Number)p2).intValue(), (Throwable)p3);
      return Unit.INSTANCE;
   }
}
