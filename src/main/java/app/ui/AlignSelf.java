/*
 * Lists eight self-alignment values, each rendered as a lowercase hyphenated keyword, such as
 * FLEX_END as "flex-end". A companion instance is exposed as Companion.
 */
package app.ui;

public enum AlignSelf {
    AUTO,
    STRETCH,
    FLEX_START,
    FLEX_END,
    CENTER,
    BASELINE,
    START,
    END;

    public static final AlignSelfCompanion Companion = new AlignSelfCompanion();

    /**
     * toString gives the keyword and not the constant name, so AUTO prints as "auto" and BASELINE
     * as "baseline".
     */
    @Override
    public String toString() {
        switch (this) {
            case AUTO:
                return "auto";
            case STRETCH:
                return "stretch";
            case FLEX_START:
                return "flex-start";
            case FLEX_END:
                return "flex-end";
            case CENTER:
                return "center";
            case BASELINE:
                return "baseline";
            case START:
                return "start";
            case END:
                return "end";
            default:
                throw new NoWhenBranchException();
        }
    }
}
