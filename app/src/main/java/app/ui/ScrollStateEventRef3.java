/*
 * A shared, stateless Kotlin property reference whose get returns a HolderEventSource's
 * onPageScrollStateChangedEvent, so that field can be passed around as a KProperty1.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ScrollStateEventRef3 extends PropertyReference1Impl {
    public static final ScrollStateEventRef3 INSTANCE;

    @Override
    public final Object get(Object eventSource) {
        // A non-HolderEventSource receiver raises ClassCastException at the cast.
        return ((HolderEventSource) eventSource).onPageScrollStateChangedEvent;
    }

    public ScrollStateEventRef3() {
        super(HolderEventSource.class, "onPageScrollStateChangedEvent",
                "getOnPageScrollStateChangedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    static {
        // The static initializer creates INSTANCE exactly once.
        ScrollStateEventRef3 scrollStateEventRef3 = new ScrollStateEventRef3();
        INSTANCE = scrollStateEventRef3;
    }
}
