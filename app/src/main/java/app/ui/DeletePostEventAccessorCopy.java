/*
 * Kotlin property reference singleton for FeedResponseMapper.eventDeletePost; get casts its
 * receiver and returns that field without calling any getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeletePostEventAccessorCopy extends PropertyReference1Impl {
    public static final DeletePostEventAccessorCopy INSTANCE = new DeletePostEventAccessorCopy();

    public DeletePostEventAccessorCopy() {
        super(FeedResponseMapper.class, "eventDeletePost", "getEventDeletePost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a FeedResponseMapper throws ClassCastException here.
        return ((FeedResponseMapper) obj).eventDeletePost;
    }
}
