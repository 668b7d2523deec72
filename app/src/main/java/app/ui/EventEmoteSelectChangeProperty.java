/*
 * Kotlin property reference to EmotePollEditState's eventEmoteSelectChange, shared through
 * INSTANCE; get reads that property from a given state.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EventEmoteSelectChangeProperty extends PropertyReference1Impl {
    public static final EventEmoteSelectChangeProperty INSTANCE = new EventEmoteSelectChangeProperty();

    public EventEmoteSelectChangeProperty() {
        // The owner class, property name and JVM getter signature describe the property to Kotlin
        // reflection.
        super(EmotePollEditState.class, "eventEmoteSelectChange", "getEventEmoteSelectChange()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object state) {
        return ((EmotePollEditState) state).getEventEmoteSelectChange();
    }
}
