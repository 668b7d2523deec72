package app.ui;

public final class FcpTagLazyInitFlag {
    public static final DeferredValue2<Boolean> initValue = LazyFactory2.lazy(new FcpTagLazyInitProvider());

    public static boolean isLazyInitEnabled() {
        // Unboxes initValue with no further condition.
        return initValue.getValue().booleanValue();
    }
}
