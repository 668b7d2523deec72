package app.ui;

import kotlin.Lazy;

public final class MediaboxCoverFlag {
    /**
     * Holder only. Nothing here compares the value.
     */
    public static final Lazy<Integer> coverValue = LazyFactory2.lazy(new MediaboxCoverPhotoModeProvider());
}
