package app.ui;

public final class MediaboxCoverFlag {
    /**
     * Holder only. Nothing here compares the value.
     */
    public static final DeferredValue2<Integer> coverValue = LazyFactory2.lazy(new MediaboxCoverPhotoModeProvider());
}
