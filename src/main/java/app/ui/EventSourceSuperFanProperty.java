/*
 * Kotlin property reference for eventSourceSuperFan on CommentBuilder, with its getter signature;
 * the shared INSTANCE reads the field straight from the receiver passed to get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class EventSourceSuperFanProperty extends PropertyReference1Impl {
    public static final EventSourceSuperFanProperty INSTANCE = new EventSourceSuperFanProperty();

    public EventSourceSuperFanProperty() {
        super(CommentBuilder.class, "eventSourceSuperFan",
                "getEventSourceSuperFan()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a CommentBuilder; any other object makes the cast throw
        // ClassCastException.
        return ((CommentBuilder) obj).eventSourceSuperFan;
    }
}
