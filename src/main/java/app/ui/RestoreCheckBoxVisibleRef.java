/*
 * Reference to StripBannerState.restoreCheckBoxVisible. Its get casts the receiver to
 * StripBannerState, reads the public field directly and returns it as a boxed Boolean.
 */
package app.ui;

public final class RestoreCheckBoxVisibleRef extends PropertyGetterRef {
   public static final RestoreCheckBoxVisibleRef INSTANCE = new RestoreCheckBoxVisibleRef();

   public RestoreCheckBoxVisibleRef() {
      super(StripBannerState.class, "restoreCheckBoxVisible", "getRestoreCheckBoxVisible()Z", 0);
   }

   @Override
   public Object get(Object state) {
      boolean value = ((StripBannerState) state).restoreCheckBoxVisible;
      return value;
   }
}
