/*
 * Property reference to imageVideoIsolationBenchmarkEnvReady on VideoMixEditingMaterialStates.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ImageVideoIsolationReadyProperty extends PropertyReference1Impl {
    public static final ImageVideoIsolationReadyProperty INSTANCE = new ImageVideoIsolationReadyProperty();

    public ImageVideoIsolationReadyProperty() {
        // The descriptor ends in Z, a primitive boolean getter, unlike the boxed Boolean
        // properties beside it.
        super(VideoMixEditingMaterialStates.class, "imageVideoIsolationBenchmarkEnvReady", "getImageVideoIsolationBenchmarkEnvReady()Z", 0);
    }

    /**
     * Returns the field value as an Object to callers that hold only the reference.
     */
    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).imageVideoIsolationBenchmarkEnvReady;
    }
}
