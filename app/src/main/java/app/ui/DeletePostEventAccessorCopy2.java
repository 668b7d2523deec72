/*
 * Reads FeedResponseMapper.eventDeletePost through the Kotlin PropertyReference1Impl interface, so
 * callers expecting a one-receiver property reference can use it.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeletePostEventAccessorCopy2 extends PropertyReference1Impl {
    /**
     * INSTANCE is built once at class load; this class adds no fields.
     */
    public static final DeletePostEventAccessorCopy2 INSTANCE = new DeletePostEventAccessorCopy2();

    public DeletePostEventAccessorCopy2() {
        super(FeedResponseMapper.class, "eventDeletePost", "getEventDeletePost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedResponseMapper) obj).eventDeletePost;
    }
}
