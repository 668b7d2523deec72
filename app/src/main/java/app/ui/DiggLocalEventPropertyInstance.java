/*
 * Kotlin property reference, held in INSTANCE, for the diggLocalEvent field of AnchorEventBus. Its
 * get is not marked final, but the final class keeps it from being overridden.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DiggLocalEventPropertyInstance extends PropertyReference1Impl {
    public static final DiggLocalEventPropertyInstance INSTANCE = new DiggLocalEventPropertyInstance();

    public DiggLocalEventPropertyInstance() {
        super(AnchorEventBus.class, "diggLocalEvent", "getDiggLocalEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Casts the receiver and hands back its current diggLocalEvent.
        return ((AnchorEventBus) obj).diggLocalEvent;
    }
}
