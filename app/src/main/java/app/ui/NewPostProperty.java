/*
 * Kotlin property reference that reads the newPost field of a FeedResponseMapper, exposed as the
 * singleton INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NewPostProperty extends PropertyReference1Impl {
    public static final NewPostProperty INSTANCE = new NewPostProperty();

    public NewPostProperty() {
        super(FeedResponseMapper.class, "newPost", "getNewPost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object mapper) {
        // Any object that is not a FeedResponseMapper makes this cast throw ClassCastException.
        return ((FeedResponseMapper) mapper).newPost;
    }
}
