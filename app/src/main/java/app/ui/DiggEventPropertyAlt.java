/*
 * Shared INSTANCE of a Kotlin property reference describing the diggEvent field of AnchorEventBus.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DiggEventPropertyAlt extends PropertyReference1Impl {
    public static final DiggEventPropertyAlt INSTANCE = new DiggEventPropertyAlt();

    public DiggEventPropertyAlt() {
        super(AnchorEventBus.class, "diggEvent", "getDiggEvent()Lcom/ss/android/ugc/aweme/feed/event/OnDiggUpdateEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // get returns that field's current value without invoking the getter named in the
        // signature string.
        return ((AnchorEventBus) obj).diggEvent;
    }
}
