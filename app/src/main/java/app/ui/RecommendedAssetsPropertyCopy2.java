/*
 * Static singleton property reference for recommendedAssets on VideoMixEditingMaterialStates; get
 * casts the given receiver and returns its battleId field, throwing ClassCastException for any
 * other receiver type.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RecommendedAssetsPropertyCopy2 extends PropertyReference1Impl {
    public static final RecommendedAssetsPropertyCopy2 instance = new RecommendedAssetsPropertyCopy2();

    public RecommendedAssetsPropertyCopy2() {
        super(VideoMixEditingMaterialStates.class, "recommendedAssets", "getRecommendedAssets()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoMixEditingMaterialStates) obj).battleId;
    }
}
