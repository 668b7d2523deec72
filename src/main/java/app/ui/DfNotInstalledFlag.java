package app.ui;

public final class DfNotInstalledFlag {
    public static final DeferredValue2<Boolean> srValue = LazyFactory2.lazy(new DfNotInstalledSrProvider());

    public static final boolean isSrDisabled() {
        // Unboxes the lazy Boolean with no further condition.
        return srValue.getValue().booleanValue();
    }
}
