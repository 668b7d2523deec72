/*
 * Reads the same eventFetchHomeSuc field of FeedResponseMapper as FetchHomeSucEventProperty, with
 * an identical name and signature, through its own separate singleton INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class FetchHomeSucEventPropertyAlt extends PropertyReference1Impl {
    public static final FetchHomeSucEventPropertyAlt INSTANCE = new FetchHomeSucEventPropertyAlt();

    public FetchHomeSucEventPropertyAlt() {
        super(FeedResponseMapper.class, "eventFetchHomeSuc", "getEventFetchHomeSuc()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override // kotlin.jvm.internal.PropertyReference1Impl
    public final Object get(Object obj) {
        // The cast to FeedResponseMapper is unchecked, so other types throw ClassCastException.
        return ((FeedResponseMapper) obj).eventFetchHomeSuc;
    }
}
