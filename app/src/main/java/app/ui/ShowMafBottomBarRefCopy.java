/*
 * Kotlin property reference to the showMafBottomBar event of StoryImmersiveBottomBarState, with
 * the same owner, name and signature as ShowMafBottomBarRef.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowMafBottomBarRefCopy extends PropertyReference1Impl {
    public static final ShowMafBottomBarRefCopy INSTANCE = new ShowMafBottomBarRefCopy();

    public ShowMafBottomBarRefCopy() {
        super(StoryImmersiveBottomBarState.class, "showMafBottomBar", "getShowMafBottomBar()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a StoryImmersiveBottomBarState, or the cast throws.
        return ((StoryImmersiveBottomBarState) obj).getShowMafBottomBar();
    }
}
