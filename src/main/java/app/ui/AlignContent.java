/*
 * Lists nine content-alignment values, each rendered as a lowercase hyphenated keyword, such as
 * SPACE_BETWEEN as "space-between". A companion instance is exposed as Companion.
 */
package app.ui;

public enum AlignContent {
    FLEX_START,
    CENTER,
    FLEX_END,
    SPACE_BETWEEN,
    SPACE_AROUND,
    SPACE_EVENLY,
    STRETCH,
    START,
    END;

    public static final AlignContentCompanion Companion = new AlignContentCompanion();

    /**
     * toString gives the keyword and not the constant name, so printing or concatenating
     * FLEX_START yields "flex-start". The default branch is reached only by a constant with no
     * case here.
     */
    @Override
    public String toString() {
        switch (this) {
            case FLEX_START:
                return "flex-start";
            case CENTER:
                return "center";
            case FLEX_END:
                return "flex-end";
            case SPACE_BETWEEN:
                return "space-between";
            case SPACE_AROUND:
                return "space-around";
            case SPACE_EVENLY:
                return "space-evenly";
            case STRETCH:
                return "stretch";
            case START:
                return "start";
            case END:
                return "end";
            default:
                throw new NoWhenBranchException();
        }
    }
}
