package app.ui;

/**
 * Maps PurchaseState2 ordinals to switch case numbers: IAP_SUCCEED to 1, IAP_FAIL to 2, and every
 * other slot to 0.
 */
public final class ContractStatusSwitchMap {
    public static final int[] WhenMappings;

    static {
        int[] iArr = new int[PurchaseState2.values().length];
        // Each entry is guarded separately, so a missing constant leaves only its own slot at 0.
        try {
            iArr[PurchaseState2.IAP_SUCCEED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing from the enum at runtime
        }
        try {
            iArr[PurchaseState2.IAP_FAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing from the enum at runtime
        }
        WhenMappings = iArr;
    }
}
