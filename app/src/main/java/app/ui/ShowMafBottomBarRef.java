/*
 * Kotlin property reference to the showMafBottomBar event of StoryImmersiveBottomBarState, exposed
 * through a single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ShowMafBottomBarRef extends PropertyReference1Impl {
    public static final ShowMafBottomBarRef INSTANCE = new ShowMafBottomBarRef();

    public ShowMafBottomBarRef() {
        super(StoryImmersiveBottomBarState.class, "showMafBottomBar", "getShowMafBottomBar()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver of any other type fails the cast with ClassCastException.
        return ((StoryImmersiveBottomBarState) obj).getShowMafBottomBar();
    }
}
