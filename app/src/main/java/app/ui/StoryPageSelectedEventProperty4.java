package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for onStoryPageSelectedEvent; get needs a HolderEventSource receiver and
 * reads that field.
 */
public final class StoryPageSelectedEventProperty4 extends PropertyReference1Impl {
    public static final StoryPageSelectedEventProperty4 INSTANCE = new StoryPageSelectedEventProperty4();

    @Override
    public Object get(Object obj) {
        return ((HolderEventSource) obj).onStoryPageSelectedEvent;
    }

    public StoryPageSelectedEventProperty4() {
        super(HolderEventSource.class, "onStoryPageSelectedEvent", "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
