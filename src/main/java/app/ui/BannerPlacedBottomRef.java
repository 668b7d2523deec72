/*
 * Reference to StripBannerState.bannerPlacedBottom. Its get casts the receiver and reads the
 * public field directly rather than a getter, returning it as a boxed Boolean.
 */
package app.ui;

public final class BannerPlacedBottomRef extends PropertyGetterRef {
   public static final BannerPlacedBottomRef INSTANCE = new BannerPlacedBottomRef();

   public BannerPlacedBottomRef() {
      super(StripBannerState.class, "bannerPlacedBottom", "getBannerPlacedBottom()Z", 0);
   }

   @Override
   public Object get(Object state) {
      boolean value = ((StripBannerState) state).bannerPlacedBottom;
      return value;
   }
}
