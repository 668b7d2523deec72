/*
 * Kotlin property reference that reads the eventFetchHomeSuc field of a FeedResponseMapper, shared
 * through the static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FetchHomeSucEventProperty extends PropertyReference1Impl {
    public static final FetchHomeSucEventProperty INSTANCE = new FetchHomeSucEventProperty();

    public FetchHomeSucEventProperty() {
        // The name and JVM getter signature passed here identify the property to Kotlin reflection
        // and to equality checks.
        super(FeedResponseMapper.class, "eventFetchHomeSuc", "getEventFetchHomeSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object mapper) {
        // Throws ClassCastException if given anything but a FeedResponseMapper.
        return ((FeedResponseMapper) mapper).eventFetchHomeSuc;
    }
}
