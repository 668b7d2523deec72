/*
 * Static helpers that turn inner flow state and entry parameters into tracking strings: a flow
 * type name chosen by scene, a sheet mode name, and a source page type with a fallback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowEnterParams;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowRequestParams;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.model.InnerFlowSceneEnum;
import com.ss.android.ugc.aweme.ecommerce.showcase.innerflow.viewmodel.InnerFlowViewModel;

import java.util.Map;

public final class InnerFlowPageUtils {
    /**
     * Returns null when z is true or no scene is set; otherwise the scene's slot in
     * InnerFlowPageUtilsWhenMappings picks the name, and a scene with slot 0 also gives null.
     */
    public static final String getFlowTypeName(boolean z, InnerFlowEnterParams innerFlowEnterParams) {
        InnerFlowSceneEnum innerFlowSceneEnum;
        if (z) {
            return null;
        }
        if (innerFlowEnterParams == null || innerFlowEnterParams.requestParams == null) {
            innerFlowSceneEnum = null;
        } else {
            InnerFlowRequestParams innerFlowRequestParams = innerFlowEnterParams.requestParams;
            if (innerFlowRequestParams != null && (innerFlowSceneEnum = innerFlowRequestParams.scene) != null) {
                // Slot 1 (SAME_SHOP_REC_DOUBLE) gives
                // "rec_video_single_anchor_feed_outer_shop_flow", slot 2 (SAME_SHOP_REC_SINGLE)
                // ends in "_inner_shop_flow" instead, and slot 3 (COMMON_REC) ends in
                // "_inner_flow".
                switch (InnerFlowPageUtilsWhenMappings.$SwitchMap$com$ss$android$ugc$aweme$ecommerce$showcase$innerflow$model$InnerFlowSceneEnum[innerFlowSceneEnum.ordinal()]) {
                    case 1:
                        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                        newBuilder.append("rec_");
                        newBuilder.append("video_single_anchor_feed");
                        newBuilder.append("_outer_shop_flow");
                        return StringBuilderUtils.build(newBuilder);
                    case 2:
                        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                        newBuilder2.append("rec_");
                        newBuilder2.append("video_single_anchor_feed");
                        newBuilder2.append("_inner_shop_flow");
                        return StringBuilderUtils.build(newBuilder2);
                    case 3:
                        StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
                        newBuilder3.append("rec_");
                        newBuilder3.append("video_single_anchor_feed");
                        newBuilder3.append("_inner_flow");
                        return StringBuilderUtils.build(newBuilder3);
                    default:
                        return null;
                }
            }
        }
        return null;
    }

    /**
     * Only sheetState 4 maps to half_screen; any other value yields full_screen.
     */
    public static final String getSheetModeName(InnerFlowViewModel viewModel) {
        if (((InnerFlowState2) viewModel.getState()).sheetState == 4) {
            return "half_screen";
        }
        return "full_screen";
    }

    /**
     * Reads source_page_type from the entry's trackParams and returns it only if it is a String; a
     * null params object, null map, missing key or non-String value such as an Integer all fall
     * back to "video".
     */
    public static final String getSourcePageType(InnerFlowEnterParams innerFlowEnterParams) {
        String str = null;
        Object obj;
        if (innerFlowEnterParams != null) {
            Map<String, Object> map = innerFlowEnterParams.trackParams;
            if (map != null) {
                obj = map.get("source_page_type");
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        if (obj instanceof String) {
            str = (String) obj;
        }
        if (str != null) {
            return str;
        }
        return "video";
    }
}
