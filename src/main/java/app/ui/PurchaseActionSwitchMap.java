/*
 * Static table mapping PurchaseAction ordinals to switch case numbers: 1 for the back button and 2
 * for closing the purchase panel. Every other ordinal stays 0.
 */
package app.ui;

public final class PurchaseActionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PurchaseAction.values().length];
        // Each entry has its own catch, so if a constant is absent at run time only that slot
        // stays 0 and the rest are still filled.
        try {
            mapping[PurchaseAction.CLICK_BACK_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PurchaseAction.CLICK_CLOSE_PURCHASE_PANEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
