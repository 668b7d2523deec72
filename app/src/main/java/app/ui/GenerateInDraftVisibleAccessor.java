/*
 * Kotlin property reference to the boolean getGenerateInDraftButtonVisible getter of SceneStates,
 * shared through the MaskCallbacks singleton.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class GenerateInDraftVisibleAccessor extends PropertyReference1Impl {
    public static final GenerateInDraftVisibleAccessor MaskCallbacks = new GenerateInDraftVisibleAccessor();

    public GenerateInDraftVisibleAccessor() {
        super(SceneStates.class, "generateInDraftButtonVisible", "getGenerateInDraftButtonVisible()Z", 0);
    }

    /**
     * Any receiver that is not a SceneStates throws ClassCastException.
     */
    @Override public Object get(Object sceneStates) {
        return ((SceneStates) sceneStates).getGenerateInDraftButtonVisible();
    }
}
