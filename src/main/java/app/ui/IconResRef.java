/*
 * Reference to StripBannerState.iconRes. Its get casts the receiver and returns the int field
 * boxed as an Integer.
 */
package app.ui;

public final class IconResRef extends PropertyGetterRef {
   public static final IconResRef INSTANCE = new IconResRef();

   public IconResRef() {
      super(StripBannerState.class, "iconRes", "getIconRes()I", 0);
   }

   @Override
   public Object get(Object state) {
      int value = ((StripBannerState) state).iconRes;
      return value;
   }
}
