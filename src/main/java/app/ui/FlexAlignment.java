/*
 * Six flex alignment values, each rendered as a lowercase hyphenated keyword, with a companion
 * instance exposed as Companion.
 */
package app.ui;

public enum FlexAlignment {
    FLEX_START,
    FLEX_END,
    CENTER,
    STRETCH,
    SPACE_BETWEEN,
    SPACE_AROUND;

    public static final FlexAlignmentCompanion Companion = new FlexAlignmentCompanion();

    /**
     * toString gives the keyword and not the constant name, so SPACE_AROUND prints as
     * "space-around" and STRETCH as "stretch".
     */
    @Override
    public String toString() {
        switch (this) {
            case FLEX_START:
                return "flex-start";
            case FLEX_END:
                return "flex-end";
            case CENTER:
                return "center";
            case STRETCH:
                return "stretch";
            case SPACE_BETWEEN:
                return "space-between";
            case SPACE_AROUND:
                return "space-around";
            default:
                throw new NoWhenBranchException();
        }
    }
}
