/*
 * Singleton Kotlin property reference to HolderEventSource.onStoryPageSelectedEvent; get casts the
 * receiver and returns that field, and the constructor registers owner, name and getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StoryPageSelectedEventProperty2 extends PropertyReference1Impl {
    public static final StoryPageSelectedEventProperty2 instance = new StoryPageSelectedEventProperty2();

    @Override
    public final Object get(Object holder) {
        return ((HolderEventSource) holder).onStoryPageSelectedEvent;
    }

    public StoryPageSelectedEventProperty2() {
        super(HolderEventSource.class, "onStoryPageSelectedEvent", "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
