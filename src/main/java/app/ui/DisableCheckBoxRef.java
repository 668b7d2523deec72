/*
 * Reference to StripBannerState.disableCheckBox. Its get casts the receiver, reads the public
 * field directly and returns it as a boxed Boolean.
 */
package app.ui;

public final class DisableCheckBoxRef extends PropertyGetterRef {
   public static final DisableCheckBoxRef INSTANCE = new DisableCheckBoxRef();

   public DisableCheckBoxRef() {
      super(StripBannerState.class, "disableCheckBox", "getDisableCheckBox()Z", 0);
   }

   @Override
   public Object get(Object state) {
      boolean value = ((StripBannerState) state).disableCheckBox;
      return value;
   }
}
