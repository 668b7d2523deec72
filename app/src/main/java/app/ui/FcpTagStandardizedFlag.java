package app.ui;

import kotlin.Lazy;

public final class FcpTagStandardizedFlag {
    public static final Lazy enableFcpTagStandardized = LazyFactory2.create(new FcpTagStandardizedSupplier());

    public static boolean isEnabled() {
        // The value is unboxed on return, so a null deferred value would throw
        // NullPointerException.
        return (Boolean) enableFcpTagStandardized.getValue();
    }
}
