package app.ui;

import kotlin.Lazy;

public final class ChatListImUserFetchingHolder {

    /**
     * Holds the Boolean already mapped from the integer by ChatListImUserFetchingFlag.
     */
    public static final Lazy<Boolean> value = LazyFactory2.create(new ChatListImUserFetchingFlag());
}
