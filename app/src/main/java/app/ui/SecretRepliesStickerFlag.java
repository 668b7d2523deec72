package app.ui;

import kotlin.Lazy;

public final class SecretRepliesStickerFlag {
    public static final Lazy<Boolean> consumptionValue = LazyFactory2.lazy(new SecretRepliesStickerProvider());

    public static boolean isStickerConsumptionEnabled() {
        // Unboxes the boolean that consumptionValue has already mapped.
        return consumptionValue.getValue().booleanValue();
    }
}
