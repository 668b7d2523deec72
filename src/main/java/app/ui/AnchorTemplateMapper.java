/*
 * Turns an anchor's common struct into a TemplateType. resolveTemplateType pulls the sub-type out
 * through AnchorTypeUtils and hands it to toTemplateType, which groups sub-types onto template
 * kinds; a null result means no template kind applies.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

public final class AnchorTemplateMapper {
    public static final TemplateType resolveTemplateType(AnchorCommonStruct anchorCommonStruct) {
        AnchorSubType subType;
        // A null struct and a struct with no derivable sub-type both return null before the
        // switch, since switching on a null enum would throw NullPointerException.
        if (anchorCommonStruct == null || (subType = AnchorTypeUtils.getSubType(anchorCommonStruct)) == null) {
            return null;
        }
        return toTemplateType(subType);
    }

    public static final TemplateType toTemplateType(AnchorSubType anchorSubType) {
        // The three UGC variants share one template kind, and any sub-type not listed falls to
        // default and yields null; anchorSubType must be non-null here.
        switch (anchorSubType) {
            case UGC:
            case UGC_ALGO:
            case UGC_LABEL:
                return TemplateType.UGC_TEMPLATE;
            case PUGC:
                return TemplateType.PUGC_TEMPLATE;
            case AUTOCUT_ALGO:
                return TemplateType.ALGORITHM_TEMPLATE;
            case MV_INHOUSE:
                return TemplateType.MV_TEMPLATE;
            case CAPCUT:
                return TemplateType.CUT_SAME;
            case AIGT:
                return TemplateType.AIGT;
            default:
                return null;
        }
    }
}
