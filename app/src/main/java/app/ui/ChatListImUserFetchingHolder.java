/*
 * Lazily evaluates ChatListImUserFetchingFlag once, on first getValue, and caches the result.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChatListImUserFetchingHolder {

    public static final Lazy<Boolean> value = LazyKt.lazy(new ChatListImUserFetchingFlag());
}
