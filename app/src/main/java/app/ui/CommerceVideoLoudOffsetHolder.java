/*
 * Caches the "commerce_video_loud_offset" integer after its first read.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CommerceVideoLoudOffsetHolder {
    public static final Lazy<Integer> value =
            LazyKt.lazy(new CommerceVideoLoudOffsetProvider());
}
