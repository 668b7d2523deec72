/*
 * Represents PlayEventState's onSeekCompletedEvent as a one-argument Kotlin property reference
 * held in a static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * 基于 Kotlin 属性引用访问 PlayEventState 的成员。
 */
public final class OnSeekCompletedEventEpsilon extends PropertyReference1Impl {
    public static final OnSeekCompletedEventEpsilon INSTANCE = new OnSeekCompletedEventEpsilon();

    public OnSeekCompletedEventEpsilon() {
        super(PlayEventState.class, "onSeekCompletedEvent", "getOnSeekCompletedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // get skips the getter and reads the field directly; a receiver of another type throws
        // ClassCastException.
        return ((PlayEventState) receiver).onSeekCompletedEvent;
    }
}
