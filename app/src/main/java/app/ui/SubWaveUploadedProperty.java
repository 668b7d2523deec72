/*
 * Kotlin property reference to SubWaveEmotePageState.uploaded, read through getUploaded; the name
 * and JVM signature given to the constructor must match that getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SubWaveUploadedProperty extends PropertyReference1Impl {
    public static final SubWaveUploadedProperty INSTANCE = new SubWaveUploadedProperty();

    public SubWaveUploadedProperty() {
        super(SubWaveEmotePageState.class, "uploaded", "getUploaded()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((SubWaveEmotePageState) obj).getUploaded();
    }
}
