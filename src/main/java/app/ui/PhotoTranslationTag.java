package app.ui;

public final class PhotoTranslationTag {

    /**
     * This holds the deferred tag string; callers interpret its contents themselves.
     */
    public static final DeferredValue<String> value = LazyFactory.create(new PhotoTranslationTagSupplier());
}
