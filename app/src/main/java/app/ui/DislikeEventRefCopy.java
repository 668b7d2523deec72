/*
 * Kotlin property reference to the dislike event of StoryImmersiveBottomBarState, built with the
 * same owner, name and signature as DislikeEventRef.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DislikeEventRefCopy extends PropertyReference1Impl {
    public static final DislikeEventRefCopy INSTANCE = new DislikeEventRefCopy();

    public DislikeEventRefCopy() {
        super(StoryImmersiveBottomBarState.class, "dislike", "getDislike()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a StoryImmersiveBottomBarState, or the cast throws.
        return ((StoryImmersiveBottomBarState) obj).getDislike();
    }
}
