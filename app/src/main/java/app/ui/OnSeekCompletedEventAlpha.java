/*
 * Exposes PlayEventState's onSeekCompletedEvent as a Kotlin read-only property reference, shared
 * through one static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * 基于 Kotlin 属性引用访问 PlayEventState 的成员。
 */
public final class OnSeekCompletedEventAlpha extends PropertyReference1Impl {
    public static final OnSeekCompletedEventAlpha INSTANCE = new OnSeekCompletedEventAlpha();

    public OnSeekCompletedEventAlpha() {
        super(PlayEventState.class, "onSeekCompletedEvent", "getOnSeekCompletedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // Casts the receiver first, so any argument that is not a PlayEventState throws
        // ClassCastException.
        return ((PlayEventState) receiver).onSeekCompletedEvent;
    }
}
