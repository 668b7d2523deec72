/*
 * Caches the "live_avatar_media_list" flag on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LiveAvatarMediaListHolder {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(new LiveAvatarMediaListProvider());
}
