/*
 * Adapts onUpdateFail to a three-argument callback: the first two arguments are unboxed from
 * Number to int, and the third is cast to Throwable.
 */
package app.ui;

import kotlin.Unit;

public final class PrivacyUpdateFailureBridge extends FunctionReferenceBase implements ThreeArgCallback {
   public PrivacyUpdateFailureBridge(Object target) {
      // The target is untyped here, but invoke casts it to BaseSwitchSection, so it must be one.
      super(3, target, VideoVisibilityMenu.class, "onUpdateFail", "onUpdateFail(IILjava/lang/Throwable;)V", 0);
   }

   @Override
   public final Object invoke(Object p1, Object p2, Object p3) {
      ((BaseSwitchSection)this.receiver).onUpdateFail(((Number)p1).intValue(), ((Number)p2).intValue(), (Throwable)p3);
      return Unit.INSTANCE;
   }
}
