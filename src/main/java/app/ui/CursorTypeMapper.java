/*
 * Translates each of the four CursorType constants into its ChainScene, and the default branch
 * yields ChainScene.UNKNOWN.
 */
package app.ui;

public final class CursorTypeMapper {
    public static ChainScene toChainType(CursorType cursorType) {
        // A null cursorType throws NullPointerException here, because switching on a null enum
        // reference does.
        switch (cursorType) {
            case CURSOR_TYPE_USER_MSG_CHAIN:
                return ChainScene.USER_CHAIN;
            case CURSOR_TYPE_RECENT_CONV_CHAIN:
                return ChainScene.RECENT_CONV_CHAIN;
            case CURSOR_TYPE_STATUS_MSG_CHAIN:
                return ChainScene.STATUS_MSG_CHAIN;
            case CURSOR_TYPE_PRIORITY_MSG_CHAIN:
                return ChainScene.PRIORITY_CHAIN;
            default:
                return ChainScene.UNKNOWN;
        }
    }
}
