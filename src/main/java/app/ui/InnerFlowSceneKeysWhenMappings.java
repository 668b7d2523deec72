/*
 * Builds once, at class load, an int table indexed by InnerFlowSceneEnum ordinal that gives
 * COMMON_REC, SAME_SHOP_REC_SINGLE and SAME_SHOP_REC_DOUBLE slots 1, 2 and 3; other scenes keep 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowSceneEnum;

// Maps each scene to the branch index used by InnerFlowSceneKeys.
public final class InnerFlowSceneKeysWhenMappings {
    public static final int[] $SwitchMap$com$ss$android$ugc$aweme$ecommerce$showcase$innerflow$model$InnerFlowSceneEnum;

    static {
        int[] is = new int[InnerFlowSceneEnum.values().length];
        // A NoSuchFieldError from a missing constant is swallowed, leaving that slot 0 so class
        // initialisation still completes.
        try {
            is[InnerFlowSceneEnum.COMMON_REC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[InnerFlowSceneEnum.SAME_SHOP_REC_SINGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[InnerFlowSceneEnum.SAME_SHOP_REC_DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$ss$android$ugc$aweme$ecommerce$showcase$innerflow$model$InnerFlowSceneEnum = is;
    }
}
