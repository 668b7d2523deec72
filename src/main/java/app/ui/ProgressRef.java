/*
 * Reference to StrippingStatus.progress. Its get casts the receiver and returns the int field
 * boxed.
 */
package app.ui;

public final class ProgressRef extends PropertyGetterRef {
   public static final ProgressRef INSTANCE = new ProgressRef();

   public ProgressRef() {
      super(StrippingStatus.class, "progress", "getProgress()I", 0);
   }

   @Override
   public Object get(Object state) {
      return ((StrippingStatus) state).progress;
   }
}
