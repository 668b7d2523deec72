package app.ui;

public final class ColdCacheLastBackupVideoHolder {

    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new ColdCacheLastBackupVideoProvider());

    public static boolean isEnabled() {
        // Unboxes the held Boolean for callers that need a primitive.
        return value.getValue().booleanValue();
    }
}
