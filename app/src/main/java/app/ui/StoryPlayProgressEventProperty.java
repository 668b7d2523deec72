/*
 * Kotlin property reference to CellEvents.storyPlayProgressEvent, exposed as the INSTANCE
 * singleton. get reads the field straight from the receiver, which must be a CellEvents, or the
 * cast throws.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StoryPlayProgressEventProperty extends PropertyReference1Impl {
    public static final StoryPlayProgressEventProperty INSTANCE = new StoryPlayProgressEventProperty();

    public StoryPlayProgressEventProperty() {
        super(CellEvents.class,
              "storyPlayProgressEvent",
              "getStoryPlayProgressEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;",
    0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CellEvents) receiver).storyPlayProgressEvent;
    }
}
