/*
 * Kotlin property reference to the dislike event of StoryImmersiveBottomBarState, shared through
 * INSTANCE as a reusable accessor.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DislikeEventRef extends PropertyReference1Impl {
    public static final DislikeEventRef INSTANCE = new DislikeEventRef();

    public DislikeEventRef() {
        super(StoryImmersiveBottomBarState.class, "dislike", "getDislike()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any receiver of another type fails with ClassCastException.
        return ((StoryImmersiveBottomBarState) obj).getDislike();
    }
}
