/*
 * Wraps SkylightItemFilter.getUid as a reusable one-argument function object; invoke casts its
 * argument to DiffItem2, so any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class MixRankUidFunctionA extends FunctionReferenceBase implements Function1 {
    public static final MixRankUidFunctionA INSTANCE = new MixRankUidFunctionA();

    public MixRankUidFunctionA() {
        super(1, PhotoEditorController.class, "getUid", "isNotReallyRerankForMixRank$getUid(Lcom/bytedance/ies/powerlist/data/PowerItem;)Ljava/lang/String;", 0);
    }

    @Override
    public final Object invoke(Object diffItem) {
        return SkylightItemFilter.getUid((DiffItem2) diffItem);
    }
}
