/*
 * Exposes SkylightItemFilter.getUid through the shared INSTANCE as a one-argument function; invoke
 * casts to DiffItem2 and throws ClassCastException for other types.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class MixRankUidFunctionB extends FunctionReferenceBase implements Function1 {
    public static final MixRankUidFunctionB INSTANCE = new MixRankUidFunctionB();

    public MixRankUidFunctionB() {
        super(1, PhotoEditorController.class, "getUid", "isNotReallyRerankForMixRank$getUid(Lcom/bytedance/ies/powerlist/data/PowerItem;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object diffItem) {
        return SkylightItemFilter.getUid((DiffItem2) diffItem);
    }
}
