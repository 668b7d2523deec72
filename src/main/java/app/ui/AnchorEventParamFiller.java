/*
 * Copies an anchor's id and two of its extra values into an event parameter builder under the keys
 * style_id, root_style_id and resource_id. A null anchor gives null for the first two keys and an
 * empty string for the third.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.AnchorKt;

public final class AnchorEventParamFiller {
    public static final AnchorEventParamFiller instance = new AnchorEventParamFiller();

    public static void fillEventParams(ParamsBuilder builder, AnchorCommonStruct anchorCommonStruct) {
        String str;
        String str2 = null;
        builder.putString("style_id", anchorCommonStruct == null ? null : anchorCommonStruct.getId());
        if (anchorCommonStruct == null) {
            str = null;
        } else {
            // When the root_style_id extra lookup returns null, the anchor's own id is used, so
            // root_style_id then equals style_id.
            str = AnchorKt.getExtraBasedOnKey(anchorCommonStruct, "root_style_id");
            if (str == null) {
                str = anchorCommonStruct.getId();
            }
        }
        builder.putString("root_style_id", str);
        if (anchorCommonStruct != null) {
            str2 = AnchorKt.getExtraBasedOnKey(anchorCommonStruct, "style_resource_id");
        }
        // resource_id is never null: a null anchor or a missing extra becomes an empty string.
        if (str2 == null) {
            str2 = "";
        }
        builder.putString("resource_id", str2);
    }
}
