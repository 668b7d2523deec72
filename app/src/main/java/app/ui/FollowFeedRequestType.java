/*
 * Lists the kinds of follow feed request, each with the integer code that is reported as
 * request_type.
 */
package app.ui;

public enum FollowFeedRequestType {
    CHECK_ITEMS(0),
    PRELOAD(1),
    REFRESH(2),
    LOAD_MORE(3);

    public final int value;

    private FollowFeedRequestType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
