/*
 * Holds the custom dot ability flag in a DeferredValue2; isEcShopCustomDotAbility() casts its
 * value to Boolean and unboxes it for callers.
 */
package app.ui;

    public final class EcShopCustomDotAbilityHolder {
    public static final DeferredValue2 ecShopCustomDotAbility;

    static {
        ecShopCustomDotAbility = LazyFactory2.lazy(new EcShopCustomDotAbilityFlag());
    }

    public static boolean isEcShopCustomDotAbility() {
        return ((Boolean) ecShopCustomDotAbility.getValue()).booleanValue();
    }
}
