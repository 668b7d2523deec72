/*
 * Two box-sizing modes, whose toString gives "border-box" or "content-box", with a companion
 * instance exposed as Companion.
 */
package app.ui;

public enum BoxSizing {
    BORDER_BOX,
    CONTENT_BOX;

    public static final BoxSizingCompanion Companion = new BoxSizingCompanion();

    @Override
    public String toString() {
        switch (this) {
            case BORDER_BOX:
                return "border-box";
            case CONTENT_BOX:
                return "content-box";
            default:
                throw new NoWhenBranchException();
        }
    }
}
