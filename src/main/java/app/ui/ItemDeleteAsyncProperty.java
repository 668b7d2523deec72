package app.ui;

import X._18oh;

public final class ItemDeleteAsyncProperty extends _18oh {

    public static final ItemDeleteAsyncProperty INSTANCE = new ItemDeleteAsyncProperty();

    public ItemDeleteAsyncProperty() {
        super(FriendsV3EventState.class, "itemDeleteEvent", "getItemDeleteEvent()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a FriendsV3EventState, otherwise the cast throws
        // ClassCastException.
        return ((FriendsV3EventState) receiver).itemDeleteEvent;
    }
}
