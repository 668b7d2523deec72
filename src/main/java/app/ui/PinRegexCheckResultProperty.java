/*
 * Exposes PinSetViewState's pinRegexCheckResult field as a property accessor through one shared
 * singleton.
 */
package app.ui;

public final class PinRegexCheckResultProperty extends PropertyAccessor {
   public static final PinRegexCheckResultProperty INSTANCE = new PinRegexCheckResultProperty();

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a PinSetViewState; any other type throws ClassCastException.
      return ((PinSetViewState)receiver).pinRegexCheckResult;
   }

   public PinRegexCheckResultProperty() {
      super(PinSetViewState.class, "pinRegexCheckResult",
            "getPinRegexCheckResult()Lcom/ss/android/ugc/aweme/component/verify/pin/model/PinRegexCheckResult;", 0);
   }
}
