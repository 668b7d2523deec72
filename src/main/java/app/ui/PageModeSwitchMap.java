/*
 * Maps each FriendListFeedPageMode ordinal to a case number: HOME_PAGE 1, TEXT_INPUT 2, others 0.
 */
package app.ui;

public final class PageModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$FriendListFeedPageMode;

    static {
        int[] iArr = new int[FriendListFeedPageMode.values().length];
        try {
            iArr[FriendListFeedPageMode.HOME_PAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[FriendListFeedPageMode.TEXT_INPUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$FriendListFeedPageMode = iArr;
    }
}
