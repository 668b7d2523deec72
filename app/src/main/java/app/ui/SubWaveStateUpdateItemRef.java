/*
 * Kotlin property reference to the updateItem event of SubWaveEmotePageState, shared through
 * INSTANCE. get casts its argument to the state, so a different type fails with
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubWaveStateUpdateItemRef extends PropertyReference1Impl {
    public static final SubWaveStateUpdateItemRef INSTANCE = new SubWaveStateUpdateItemRef();

    public SubWaveStateUpdateItemRef() {
        super(SubWaveEmotePageState.class, "updateItem", "getUpdateItem()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubWaveEmotePageState) obj).getUpdateItem();
    }
}
