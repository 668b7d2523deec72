/*
 * Kotlin property reference singleton that reads the items list from a FollowPromptPageState
 * through getItems.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ItemsAccessor extends PropertyReference1Impl {
    public static final ItemsAccessor INSTANCE = new ItemsAccessor();

    public ItemsAccessor() {
        super(FollowPromptPageState.class, "items", "getItems()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object receiver) {
        // The receiver is cast, so a wrong type throws.
        return ((FollowPromptPageState) receiver).getItems();
    }
}
