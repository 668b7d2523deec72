/*
 * Kotlin property reference to SubWaveEmotePageState.canSubmit, read through getCanSubmit; the
 * name and JVM signature given to the constructor must match that getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubWaveCanSubmitProperty extends PropertyReference1Impl {
    public static final SubWaveCanSubmitProperty INSTANCE = new SubWaveCanSubmitProperty();

    public SubWaveCanSubmitProperty() {
        super(SubWaveEmotePageState.class, "canSubmit", "getCanSubmit()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubWaveEmotePageState) obj).getCanSubmit();
    }
}
