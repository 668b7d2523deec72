/*
 * Caches whether secret_replies_sticker_consumption equals 1; isStickerConsumptionEnabled returns
 * that boolean and reads settings only on its first call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SecretRepliesStickerFlag {
    public static final Lazy<Boolean> consumptionValue = LazyKt.lazy(new SecretRepliesStickerProvider());

    public static boolean isStickerConsumptionEnabled() {
        return consumptionValue.getValue().booleanValue();
    }
}
