/*
 * Scans an aweme's anchors in list order and reports the sub type and id of the first anchor whose
 * type is one of six template types. A null aweme, a null anchor list or no matching anchor all
 * produce an AnchorInfo3 holding two nulls.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Anchor entity selector (singular)
 *
 * Returns the sub type and id of the first template-type anchor
 * (PUGC, UGC, auto cut, MV, TT CC or AIGT template) of an aweme,
 * or empty values when there is none.
 */
public final class AnchorSelector2 {

    public static final AnchorInfo3 findAnchor(Aweme aweme) {
        String anchorType = null;
        String anchorId = null;
        // Both null cases go to the else branch. An empty list skips the loop and reaches the same
        // pair of nulls through the return below.
        if (aweme != null && aweme.getAnchors() != null) {
            if (aweme.getAnchors().size() > 0) {
                for (AnchorCommonStruct info : aweme.getAnchors()) {

                    int typeValue = info.getType();
                    AnchorType4 type4 = AnchorType4.ANCHOR_PUGC_TEMPLATE;
                    // Each level compares against one more template type and nests the next check
                    // inside its mismatch branch. An anchor that matches any of the six falls
                    // through to the assignments, and only an anchor that matches none reaches
                    // continue.
                    if (typeValue != type4.getTYPE()) {

                        int typeValue2 = info.getType();
                        AnchorType4 type42 = AnchorType4.ANCHOR_UGC_TEMPLATE;
                        if (typeValue2 != type42.getTYPE()) {

                            int typeValue3 = info.getType();
                            AnchorType4 type43 = AnchorType4.ANCHOR_AUTO_CUT;
                            if (typeValue3 != type43.getTYPE()) {

                                int typeValue4 = info.getType();
                                AnchorType4 type44 = AnchorType4.MV_TEMPLATE;
                                if (typeValue4 != type44.getTYPE()) {

                                    int typeValue5 = info.getType();
                                    AnchorType4 type45 = AnchorType4.ANCHOR_TT_CC_TEMPLATE;
                                    if (typeValue5 != type45.getTYPE()) {

                                        int typeValue6 = info.getType();
                                        AnchorType4 type46 = AnchorType4.ANCHOR_AIGT_TEMPLATE;
                                        if (typeValue6 != type46.getTYPE()) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    anchorType = info.subType();
                    anchorId = info.getId();
                    // Stops at the first match, so any later template anchors are ignored.
                    break;
                }
            }
            return new AnchorInfo3(anchorType, anchorId);

        } else {
            AnchorInfo3 emptyInfo = new AnchorInfo3(null, null);
            return emptyInfo;
        }
    }
}
