package app.ui;

import kotlin.Lazy;

public final class SearchPhotoModeReverseHolder {

    /**
     * Raw integer, 0 after a read failure. Callers interpret the other values.
     */
    public static final Lazy<Integer> value = LazyFactory2.create(new SearchPhotoModeReverseFlag());
}
