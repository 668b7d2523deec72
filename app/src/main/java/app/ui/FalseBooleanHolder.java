/*
 * A WritableValueHolder for Boolean whose initial value is Boolean.FALSE.
 */
package app.ui;

public final class FalseBooleanHolder extends WritableValueHolder<Boolean> {
   public FalseBooleanHolder() {
      super(Boolean.FALSE);
   }
}
