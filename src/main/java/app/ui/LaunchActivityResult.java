/*
 * Gives each launch-activity failure an int code: empty content is 1 and a parse error is 2.
 */
package app.ui;

public enum LaunchActivityResult {
    LaunchActivityEmptyContent(1),
    LaunchActivityParseContentError(2);

    public final int value;

    public final int getValue() {
        return this.value;
    }

    LaunchActivityResult(int i) {
        this.value = i;
    }
}
