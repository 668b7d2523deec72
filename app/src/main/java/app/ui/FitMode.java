/*
 * Two fit modes whose toString gives "best fit" for BESTFIT and an empty string for BASIC.
 */
package app.ui;

public enum FitMode {
    BESTFIT,
    BASIC;

    @Override
    public String toString() {
        switch (this) {
            case BESTFIT:
                return "best fit";
            case BASIC:
                return "";
            default:
                throw new IllegalArgumentException();
        }
    }
}
