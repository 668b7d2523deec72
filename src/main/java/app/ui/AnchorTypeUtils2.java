/*
 * Converts a CreativeToolType to a page name, and a numeric anchor type to a CreativeToolType,
 * covering only DUET and AI_MAGIC.
 */
package app.ui;

public final class AnchorTypeUtils2 {
    public static final int DEFAULT_TYPE = 0;

    public static String toPageName(CreativeToolType creativeToolType) {
        switch (creativeToolType) {
            case DUET:
                return "duet_page";
            case AI_MAGIC:
                return "magic_page";
            default:
                // Any constant besides the two handled ones ends here with
                // UnmatchedBranchException.
                throw new UnmatchedBranchException();
        }
    }

    /**
     * Compares the number with the TYPE of each known AnchorType4 constant in turn; a number
     * matching neither throws IllegalArgumentException that names the value.
     */
    public static CreativeToolType fromType(int i) {
        if (i == AnchorType4.CT_DUET_ANCHOR.getTYPE()) {
            return CreativeToolType.DUET;
        }
        if (i == AnchorType4.CT_AI_MAGIC_ANCHOR.getTYPE()) {
            return CreativeToolType.AI_MAGIC;
        }
        throw new IllegalArgumentException(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("No enum constant ").append(i)));
    }
}
