package app.ui;

import kotlin.Lazy;

public final class AutoDubbingConsumptionToggleHolder {
    public static final Lazy<Boolean>
            enabledLazy = LazyFactory2.lazy(new AutoDubbingConsumptionToggleGetter());

    /**
     * Unboxes the Boolean from enabledLazy, so a null value would throw NullPointerException.
     */
    public static boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
