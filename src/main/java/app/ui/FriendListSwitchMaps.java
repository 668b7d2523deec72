/*
 * Builds two ordinal-to-case tables once, when the class is first used: ResizeMode SHRINK and
 * EXTENSION become cases 1 and 2, and FriendListType's friend, may-know and viewer-suggestion
 * lists become 1 to 3.
 */
package app.ui;

public final class FriendListSwitchMaps {
    public static final int[] $SwitchMap$app$ui$ResizeMode;
    public static final int[] $SwitchMap$app$ui$FriendListType;

    static {
        int[] resizeModes = new int[ResizeMode.values().length];
        // Each entry is guarded separately; if a constant is absent at run time, only that slot
        // stays 0 and the other entries and the second table still fill.
        try {
            resizeModes[ResizeMode.SHRINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            resizeModes[ResizeMode.EXTENSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ResizeMode = resizeModes;
        int[] listTypes = new int[FriendListType.values().length];
        try {
            listTypes[FriendListType.FRIEND_LIST_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            listTypes[FriendListType.MAY_KNOW_LIST_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            listTypes[FriendListType.VIEWER_SUGGESTION_LIST_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FriendListType = listTypes;
    }
}
