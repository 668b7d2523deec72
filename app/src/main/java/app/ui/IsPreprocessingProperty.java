/*
 * Singleton property reference that reads isPreprocessing from a SceneStates object, so callers
 * can pass the getter around as a value.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class IsPreprocessingProperty extends PropertyReference1Impl {
    public static final IsPreprocessingProperty instance = new IsPreprocessingProperty();

    public IsPreprocessingProperty() {
        super(SceneStates.class, "isPreprocessing", "isPreprocessing()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any argument that is not SceneStates.
        return ((SceneStates) obj).isPreprocessing();
    }
}
