/*
 * Second property reference to CellEvents.onStoryPlayCompletedFirstTime, built like
 * OnStoryPlayCompletedFirstTimeProperty and used only through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnStoryPlayCompletedFirstTimePropertyB extends PropertyReference1Impl {
    public static final OnStoryPlayCompletedFirstTimePropertyB INSTANCE = new OnStoryPlayCompletedFirstTimePropertyB();

    public OnStoryPlayCompletedFirstTimePropertyB() {
        super(CellEvents.class, "onStoryPlayCompletedFirstTime", "getOnStoryPlayCompletedFirstTime()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Casts the receiver to CellEvents and returns that event field.
        return ((CellEvents) obj).onStoryPlayCompletedFirstTime;
    }
}
