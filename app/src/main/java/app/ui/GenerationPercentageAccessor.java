/*
 * Kotlin property reference to SceneStates.generationPercentage, whose getter returns a UIEvent as
 * the signature string declares; MaskCallbacks is the shared instance.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GenerationPercentageAccessor extends PropertyReference1Impl {
    public static final GenerationPercentageAccessor MaskCallbacks = new GenerationPercentageAccessor();

    public GenerationPercentageAccessor() {
        super(SceneStates.class, "generationPercentage", "getGenerationPercentage()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Receivers of any other type throw ClassCastException.
        return ((SceneStates) obj).getGenerationPercentage();
    }
}
