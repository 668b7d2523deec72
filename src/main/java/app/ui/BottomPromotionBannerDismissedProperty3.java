/*
 * Property reference, shared through its static instance, to OrderSubmitState's
 * bottomPromotionBannerDismissed property, with its name and getter descriptor.
 */
package app.ui;

public final class BottomPromotionBannerDismissedProperty3 extends PropertyReference {
    public static final BottomPromotionBannerDismissedProperty3 instance = new BottomPromotionBannerDismissedProperty3();

    public BottomPromotionBannerDismissedProperty3() {
        super(OrderSubmitState.class, "bottomPromotionBannerDismissed", "getBottomPromotionBannerDismissed()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The descriptor's Z marks a boolean getter, and the value comes back as an Object, boxed
        // if the field is primitive.
        return ((OrderSubmitState) receiver).bottomPromotionBannerDismissed;
    }

}
