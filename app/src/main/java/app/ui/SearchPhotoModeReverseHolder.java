/*
 * Lazily evaluates SearchPhotoModeReverseFlag once and caches the int.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchPhotoModeReverseHolder {

    public static final Lazy<Integer> value = LazyKt.lazy(new SearchPhotoModeReverseFlag());
}
