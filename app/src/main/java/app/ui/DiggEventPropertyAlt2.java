/*
 * Single-instance Kotlin property reference pointing at diggEvent on AnchorEventBus, so the field
 * can be named and read as a property object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DiggEventPropertyAlt2 extends PropertyReference1Impl {
    public static final DiggEventPropertyAlt2 INSTANCE = new DiggEventPropertyAlt2();

    public DiggEventPropertyAlt2() {
        super(AnchorEventBus.class, "diggEvent", "getDiggEvent()Lcom/ss/android/ugc/aweme/feed/event/OnDiggUpdateEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Arguments that are not an AnchorEventBus throw ClassCastException here.
        return ((AnchorEventBus) obj).diggEvent;
    }
}
