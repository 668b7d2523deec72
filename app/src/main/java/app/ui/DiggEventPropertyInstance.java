/*
 * Kotlin property reference for AnchorEventBus.diggEvent. Unlike its sibling diggEvent references,
 * its get is not declared final, though the class itself is final.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DiggEventPropertyInstance extends PropertyReference1Impl {
    public static final DiggEventPropertyInstance INSTANCE = new DiggEventPropertyInstance();

    public DiggEventPropertyInstance() {
        super(AnchorEventBus.class, "diggEvent", "getDiggEvent()Lcom/ss/android/ugc/aweme/feed/event/OnDiggUpdateEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Plain field read on the cast receiver.
        return ((AnchorEventBus) obj).diggEvent;
    }
}
