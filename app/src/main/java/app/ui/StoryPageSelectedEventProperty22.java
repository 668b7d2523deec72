/*
 * The static instance exposes HolderEventSource.onStoryPageSelectedEvent as a one-receiver
 * property reference; get reads the field directly, and a receiver of any other type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StoryPageSelectedEventProperty22 extends PropertyReference1Impl {
    public static final StoryPageSelectedEventProperty22 instance = new StoryPageSelectedEventProperty22();

    @Override
    public final Object get(Object holder) {
        return ((HolderEventSource) holder).onStoryPageSelectedEvent;
    }

    public StoryPageSelectedEventProperty22() {
        super(HolderEventSource.class, "onStoryPageSelectedEvent", "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
