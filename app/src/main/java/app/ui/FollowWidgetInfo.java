/*
 * Immutable value holder for two long values and three strings. Each is set once in the
 * constructor and read through public final fields.
 */
package app.ui;

public final class FollowWidgetInfo {
    public final long firstLong;
    public final long secondLong;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    /**
     * Stores each argument exactly as passed, with no copying and no null checks, so null strings
     * are kept.
     */
    public FollowWidgetInfo(
            long firstLong,
            long secondLong,
            String firstText,
            String secondText,
            String thirdText) {
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
