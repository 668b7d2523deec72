/*
 * Builds tracking key strings from an inner flow scene and an item index. All three builders share
 * one shape: the scene's slot in InnerFlowSceneKeysWhenMappings picks a prefix, the builder's own
 * fixed middle part follows, and "_i" plus the index ends the key.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowSceneEnum;

public final class InnerFlowSceneKeys {
    public static final int DEFAULT_TYPE = 0;

    /**
     * Slot 1 (COMMON_REC) gives prefix "c34758", slot 2 (SAME_SHOP_REC_SINGLE) "c99242" and slot 3
     * (SAME_SHOP_REC_DOUBLE) "c71666"; a scene with slot 0 throws NoWhenBranchException and a null
     * scene throws NullPointerException at ordinal(). For example COMMON_REC with index 3 gives
     * "c34758.d89658_i3".
     */
    public static String buildSceneTrackKey(InnerFlowSceneEnum scene, int index) {
        Object sb;
        // The slot order here differs from InnerFlowPageUtilsWhenMappings, where COMMON_REC is 3,
        // so the two tables cannot be swapped.
        int i = InnerFlowSceneKeysWhenMappings.$SwitchMap$com$ss$android$ugc$aweme$ecommerce$showcase$innerflow$model$InnerFlowSceneEnum[scene.ordinal()];
        if (i == 1) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("c34758.d89658_i");
            // The index is appended in decimal as given, so -1 produces "_i-1".
            newBuilder.append(index);
            sb = StringBuilderUtils.build(newBuilder);
        } else if (i == 2) {
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("c99242.d89658_i");
            newBuilder2.append(index);
            sb = StringBuilderUtils.build(newBuilder2);
        } else if (i != 3) {
            throw new NoWhenBranchException();
        } else {
            StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
            newBuilder3.append("c71666.d89658_i");
            newBuilder3.append(index);
            sb = StringBuilderUtils.build(newBuilder3);
        }
        return (String) sb;
    }

    /**
     * Same slot-to-prefix rule and failures as buildSceneTrackKey, with middle part "d99143";
     * SAME_SHOP_REC_SINGLE with index 0 gives "c99242.d99143_i0".
     */
    public static String buildSceneTrackKeyAlt1(InnerFlowSceneEnum scene, int index) {
        Object sb;
        int i = InnerFlowSceneKeysWhenMappings.$SwitchMap$com$ss$android$ugc$aweme$ecommerce$showcase$innerflow$model$InnerFlowSceneEnum[scene.ordinal()];
        if (i == 1) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("c34758.d99143_i");
            newBuilder.append(index);
            sb = StringBuilderUtils.build(newBuilder);
        } else if (i == 2) {
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("c99242.d99143_i");
            newBuilder2.append(index);
            sb = StringBuilderUtils.build(newBuilder2);
        } else if (i != 3) {
            throw new NoWhenBranchException();
        } else {
            StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
            newBuilder3.append("c71666.d99143_i");
            newBuilder3.append(index);
            sb = StringBuilderUtils.build(newBuilder3);
        }
        return (String) sb;
    }

    /**
     * Same rule again with middle part "d59089"; SAME_SHOP_REC_DOUBLE with index 12 gives
     * "c71666.d59089_i12".
     */
    public static String buildSceneTrackKeyAlt2(InnerFlowSceneEnum scene, int index) {
        Object sb;
        int i = InnerFlowSceneKeysWhenMappings.$SwitchMap$com$ss$android$ugc$aweme$ecommerce$showcase$innerflow$model$InnerFlowSceneEnum[scene.ordinal()];
        if (i == 1) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("c34758.d59089_i");
            newBuilder.append(index);
            sb = StringBuilderUtils.build(newBuilder);
        } else if (i == 2) {
            StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
            newBuilder2.append("c99242.d59089_i");
            newBuilder2.append(index);
            sb = StringBuilderUtils.build(newBuilder2);
        } else if (i != 3) {
            throw new NoWhenBranchException();
        } else {
            StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
            newBuilder3.append("c71666.d59089_i");
            newBuilder3.append(index);
            sb = StringBuilderUtils.build(newBuilder3);
        }
        return (String) sb;
    }
}
