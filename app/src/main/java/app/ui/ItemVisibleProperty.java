/*
 * Describes the visible property of CommentImageEditTopBarViewStates as a Kotlin property
 * reference with one shared INSTANCE. Reading it casts the receiver and boxes the boolean, because
 * get must return an Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ItemVisibleProperty extends PropertyReference1Impl {
    public static final ItemVisibleProperty INSTANCE = new ItemVisibleProperty();

    public ItemVisibleProperty() {
        super(CommentImageEditTopBarViewStates.class, "visible", "getVisible()Z", 0);
    }

    @Override
    public final Object get(Object p1) {
        return Boolean.valueOf(((CommentImageEditTopBarViewStates) p1).getVisible());
    }
}
