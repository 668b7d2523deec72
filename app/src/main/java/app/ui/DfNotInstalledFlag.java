package app.ui;

import kotlin.Lazy;

public final class DfNotInstalledFlag {
    public static final Lazy<Boolean> srValue = LazyFactory2.lazy(new DfNotInstalledSrProvider());

    public static final boolean isSrDisabled() {
        // Unboxes the lazy Boolean with no further condition.
        return srValue.getValue().booleanValue();
    }
}
