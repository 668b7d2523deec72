/*
 * Kotlin property reference to the expandToFullScreen event of QuickChatState, shared through one
 * INSTANCE; get returns that event from the cast receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/** Accessor for 'expandToFullScreen' in QuickChatState */
public final class ExpandToFullScreenAccessor extends PropertyReference1Impl {
    public static final ExpandToFullScreenAccessor INSTANCE = new ExpandToFullScreenAccessor();

    public ExpandToFullScreenAccessor() {
        // The name and JVM signature strings given here must match the getter that get invokes.
        super(QuickChatState.class, "expandToFullScreen", "getExpandToFullScreen()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object quickChatState) {
        return ((QuickChatState) quickChatState).getExpandToFullScreen();
    }
}
