/*
 * Exposes the eventDeletePost field of FeedResponseMapper as a Kotlin property reference, reached
 * through one shared singleton created when the class loads.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for FeedResponseMapper.eventDeletePost.
 */
public final class DeletePostEventAccessor extends PropertyReference1Impl {
    public static final DeletePostEventAccessor INSTANCE = new DeletePostEventAccessor();

    public DeletePostEventAccessor() {
        // The name and getter signature are reflection metadata; get below reads the field
        // directly.
        super(FeedResponseMapper.class, "eventDeletePost", "getEventDeletePost()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedResponseMapper) obj).eventDeletePost;
    }
}
