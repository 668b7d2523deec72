package app.ui;

public final class LessHashtags {

    /**
     * This holds the raw variant string; no parsing or validation happens here.
     */
    public static final DeferredValue<String> value = LazyFactory.create(new LessHashtagsSupplier());
}
