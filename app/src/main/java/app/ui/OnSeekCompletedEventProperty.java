/*
 * Provides a Kotlin property reference for PlayEventState.onSeekCompletedEvent, whose getter
 * signature returns an AssemEvent; one instance is kept in INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * 基于 Kotlin 属性引用访问 PlayEventState 的成员。
 */
public final class OnSeekCompletedEventProperty extends PropertyReference1Impl {
    public static final OnSeekCompletedEventProperty INSTANCE = new OnSeekCompletedEventProperty();

    public OnSeekCompletedEventProperty() {
        super(PlayEventState.class, "onSeekCompletedEvent", "getOnSeekCompletedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Reads the field directly from the cast receiver.
        return ((PlayEventState) receiver).onSeekCompletedEvent;
    }
}
