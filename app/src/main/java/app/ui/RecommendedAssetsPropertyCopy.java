/*
 * Shared Kotlin property reference describing recommendedAssets of VideoMixEditingMaterialStates;
 * its get casts the receiver to the states class and returns that object's battleId field as an
 * Object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RecommendedAssetsPropertyCopy extends PropertyReference1Impl {
    public static final RecommendedAssetsPropertyCopy instance = new RecommendedAssetsPropertyCopy();

    public RecommendedAssetsPropertyCopy() {
        super(VideoMixEditingMaterialStates.class, "recommendedAssets", "getRecommendedAssets()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).battleId;
    }
}
