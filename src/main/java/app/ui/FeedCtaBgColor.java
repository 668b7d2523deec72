package app.ui;

public final class FeedCtaBgColor {

    /**
     * The supplier never yields null, but callers still have to handle an empty string.
     */
    public static final DeferredValue<String> value = LazyFactory.create(new FeedCtaBgColorSupplier());
}
