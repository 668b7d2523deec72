/*
 * Builds once, at class load, an int table indexed by InnerFlowSceneEnum ordinal that gives
 * SAME_SHOP_REC_DOUBLE, SAME_SHOP_REC_SINGLE and COMMON_REC slots 1, 2 and 3; every other scene
 * keeps 0 and hits the default branch.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowSceneEnum;

// Maps each scene to the branch index used by InnerFlowPageUtils.
public final class InnerFlowPageUtilsWhenMappings {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$ecommerce$showcase$innerflow$model$InnerFlowSceneEnum;

    static {
        int[] is = new int[InnerFlowSceneEnum.values().length];
        // Each store is guarded so a constant absent at run time leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            is[InnerFlowSceneEnum.SAME_SHOP_REC_DOUBLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[InnerFlowSceneEnum.SAME_SHOP_REC_SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[InnerFlowSceneEnum.COMMON_REC.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$ecommerce$showcase$innerflow$model$InnerFlowSceneEnum = is;
    }
}
