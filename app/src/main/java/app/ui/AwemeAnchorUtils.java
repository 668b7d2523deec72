/*
 * Two stateless static helpers: one builds a short type string for a go-live incentive anchor on a
 * feed item, the other turns a nullable Boolean into a "0"/"1" flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class AwemeAnchorUtils {

    /**
     * Scans the anchors in list order and returns "{type:T}" for the first anchor whose type
     * equals the go-live incentive type T. It returns null for a null item, a null or empty anchor
     * list, or no match. The builder is taken from StringBuilderUtils and handed back through
     * release.
     */
    public static final String getGoLiveAnchorInfo(Aweme aweme) {
        List<AnchorCommonStruct> anchors;
        if (aweme == null || (anchors = aweme.getAnchors()) == null || anchors.isEmpty()) {
            return null;
        }
        if (aweme != null) {
            List<AnchorCommonStruct> anchors2 = aweme.getAnchors();
            if (anchors2 != null) {
                for (AnchorCommonStruct anchorCommonStruct : anchors2) {
                    if (anchorCommonStruct.getType() == AnchorType4.GO_LIVE_INCENTIVE_ANCHOR.getTYPE()) {
                        StringBuilder builder = StringBuilderUtils.newBuilder();
                        builder.append("{type:");
                        builder.append(anchorCommonStruct.getType());
                        builder.append('}');
                        return StringBuilderUtils.release(builder);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Null and false both give "0"; only true gives "1".
     */
    public static final String toFlag(Boolean bool) {
        return (bool == null || !bool.booleanValue()) ? "0" : "1";
    }
}
