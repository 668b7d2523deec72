/*
 * Property reference, shared through its static instance, to OrderSubmitState's platformDiscounts
 * property, holding the property name and getter descriptor so the value can be read generically.
 */
package app.ui;

public final class PlatformDiscountsProperty1 extends PropertyReference {
    public static final PlatformDiscountsProperty1 instance = new PlatformDiscountsProperty1();

    public PlatformDiscountsProperty1() {
        super(OrderSubmitState.class, "platformDiscounts",
                "getPlatformDiscounts()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/module/discount/PlatformDiscountsVO;",
                0);
    }

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver to OrderSubmitState and returns its field.
        return ((OrderSubmitState) receiver).platformDiscounts;
    }

}
