/*
 * A singleton Kotlin property reference to HolderEventSource.onStoryPageSelectedEvent; get casts
 * the receiver to HolderEventSource and reads that field directly, so a receiver of any other type
 * throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StoryPageSelectedEventProperty3 extends PropertyReference1Impl {
    public static final StoryPageSelectedEventProperty3 INSTANCE = new StoryPageSelectedEventProperty3();

    public StoryPageSelectedEventProperty3() {
        // Passes the declaring class, the property name and its getter signature, which together
        // identify the property.
        super(HolderEventSource.class, "onStoryPageSelectedEvent", "getOnStoryPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((HolderEventSource) receiver).onStoryPageSelectedEvent;
    }
}
