/*
 * Lazily computed cold-boot flags: the raw setting is fetched on first use only, and
 * isColdBootEnabled unboxes a boolean that is taken once from bit 0 of that value.
 */
package app.ui;

import kotlin.Lazy;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.LazyKt;

public final class ColdBootFeatureFlags {

    public static final Lazy coldBootDelayFlags = LazyKt.lazy(new ColdBootDelayParamProvider());

    public static final AtomicBoolean coldBootChecked = new AtomicBoolean(false);

    public static final Lazy coldBootEnabledValue = LazyKt.lazy(new ColdBootFlagOneCheck());

    public static final boolean isColdBootEnabled() {
        return ((Boolean) coldBootEnabledValue.getValue()).booleanValue();
    }
}
