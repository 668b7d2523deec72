/*
 * Turns a lowercase mode string into its TruncateType constant and returns null for anything it
 * does not recognise.
 */
package app.ui;

public final class DisplayModeParser {
    /**
     * Matching is exact: "see_more" gives SEE_MORE, but "SEE_MORE", "" or null each give null, so
     * callers must handle a null result.
     */
    public static TruncateType parse(String mode) {
        if (mode == null) return null;
        switch (mode) {
            case "ellipsis": return TruncateType.ELLIPSIS;
            case "view_all": return TruncateType.VIEW_ALL;
            case "see_more": return TruncateType.SEE_MORE;
            case "custom": return TruncateType.CUSTOM;
            default: return null;
        }
    }
}
