/*
 * Caches the "subtitle_overlap_fold_strategy" integer on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SubtitleOverlapFoldHolder {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new SubtitleOverlapFoldProvider());
}
