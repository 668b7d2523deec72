/*
 * Shared property-reference object describing diggLocalEvent on AnchorEventBus, which lets code
 * pass the property around as a value.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DiggLocalEventPropertyAlt extends PropertyReference1Impl {
    public static final DiggLocalEventPropertyAlt INSTANCE = new DiggLocalEventPropertyAlt();

    public DiggLocalEventPropertyAlt() {
        super(AnchorEventBus.class, "diggLocalEvent", "getDiggLocalEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read. The getter named in the signature is never called here.
        return ((AnchorEventBus) obj).diggLocalEvent;
    }
}
