/*
 * A singleton Kotlin property reference that reads onPageScrollStateChangedEvent from a
 * HolderEventSource, so code that takes a KProperty1 can reach that event field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollStateEventRef extends PropertyReference1Impl {
    public static final ScrollStateEventRef INSTANCE;

    @Override
    public final Object get(Object holderEventSource) {
        // The receiver is cast to HolderEventSource, so any other type throws ClassCastException.
        return ((HolderEventSource) holderEventSource).onPageScrollStateChangedEvent;
    }

    public ScrollStateEventRef() {
        super(HolderEventSource.class, "onPageScrollStateChangedEvent",
                "getOnPageScrollStateChangedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    static {
        // Built once in the static initializer; callers share INSTANCE.
        ScrollStateEventRef scrollStateEventRef = new ScrollStateEventRef();
        INSTANCE = scrollStateEventRef;
    }
}
