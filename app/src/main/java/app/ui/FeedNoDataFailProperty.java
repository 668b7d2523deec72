/*
 * Kotlin property reference to the eventNoDataFail field of FeedResponseMapper, kept as one shared
 * INSTANCE so callers reuse it.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FeedNoDataFailProperty extends PropertyReference1Impl {
    public static final FeedNoDataFailProperty INSTANCE = new FeedNoDataFailProperty();

    public FeedNoDataFailProperty() {
        super(FeedResponseMapper.class, "eventNoDataFail", "getEventNoDataFail()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object obj) {
        // The cast is unchecked, so any argument that is not a FeedResponseMapper throws
        // ClassCastException.
        return ((FeedResponseMapper) obj).eventNoDataFail;
    }
}
