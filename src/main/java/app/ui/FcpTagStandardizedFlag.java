package app.ui;

public final class FcpTagStandardizedFlag {
    public static final DeferredValue2 enableFcpTagStandardized = LazyFactory2.create(new FcpTagStandardizedSupplier());

    public static boolean isEnabled() {
        // The value is unboxed on return, so a null deferred value would throw
        // NullPointerException.
        return (Boolean) enableFcpTagStandardized.getValue();
    }
}
