/*
 * Caches the mediabox_cover_photomode_opt integer in a Lazy that is evaluated on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class MediaboxCoverFlag {
    public static final Lazy<Integer> coverValue = LazyKt.lazy(new MediaboxCoverPhotoModeProvider());
}
