/*
 * Maps InboxSearchLoadState ordinals to case numbers: INIT 1, NO_RESULT 2, LOADING 3, SUCCESS 4,
 * REFRESH 5, ERROR 6. The array is sized from values(), so it covers every constant. Unlisted ones
 * read 0, and a NoSuchFieldError for one entry is swallowed so the rest still fill in.
 */
package app.ui;

public final class InboxSearchStateOrderMap {
    public static final int[] $SwitchMap$app$ui$InboxSearchLoadState;

    static {
        int[] is = new int[InboxSearchLoadState.values().length];
        try {
            is[InboxSearchLoadState.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[InboxSearchLoadState.NO_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[InboxSearchLoadState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[InboxSearchLoadState.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[InboxSearchLoadState.REFRESH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[InboxSearchLoadState.ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$InboxSearchLoadState = is;
    }
}
