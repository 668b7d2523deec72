/*
 * Singleton property reference to the onPageScrollStateChangedEvent field of HolderEventSource,
 * for callers that take a KProperty1 rather than a direct field read.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollStateEventRef2 extends PropertyReference1Impl {
    public static final ScrollStateEventRef2 INSTANCE;

    @Override
    public final Object get(Object obj) {
        // Reads the field directly; a receiver that is not a HolderEventSource fails with
        // ClassCastException.
        return ((HolderEventSource) obj).onPageScrollStateChangedEvent;
    }

    public ScrollStateEventRef2() {
        super(HolderEventSource.class, "onPageScrollStateChangedEvent",
                "getOnPageScrollStateChangedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    static {
        // The single shared instance is created when the class initializes.
        ScrollStateEventRef2 scrollStateEventRef2 = new ScrollStateEventRef2();
        INSTANCE = scrollStateEventRef2;
    }
}
