/*
 * Maps each ProductType ordinal to a switch case number, 1 for INAPP and 2 for SUBSCRIPTION, and
 * leaves any other constant at 0.
 */
package app.ui;

public final class IapProductTypeSwitchMap {

    public static final int[] $SwitchMap$app$ui$ProductType;

    static {
        int[] mapping = new int[ProductType.values().length];
        try {
            // A missing enum constant is ignored so that the table still builds.
            mapping[ProductType.INAPP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ProductType.SUBSCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ProductType = mapping;
    }

}
