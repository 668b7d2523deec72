package app.ui;

public final class ChatListImUserFetchingHolder {

    /**
     * Holds the Boolean already mapped from the integer by ChatListImUserFetchingFlag.
     */
    public static final DeferredValue2<Boolean> value = LazyFactory2.create(new ChatListImUserFetchingFlag());
}
