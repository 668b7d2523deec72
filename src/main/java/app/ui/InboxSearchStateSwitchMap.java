/*
 * Holds three ordinal-to-case tables filled in one static block. SearchResultState maps SUCCESS 1
 * and NO_RESULT 2, InboxSearchLoadState maps SUCCESS 1 and NO_RESULT 2, and InboxSearchListType
 * maps SUGGESTED 1, RECENT 2 and RESULT 3. Each array is sized by its own enum's values(), so
 * unlisted constants such as InboxSearchLoadState.ERROR read 0.
 */
package app.ui;

public final class InboxSearchStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$SearchResultState;
    public static final int[] $SwitchMap$app$ui$InboxSearchLoadState;
    public static final int[] $SwitchMap$app$ui$InboxSearchListType;

    static {
        int[] is = new int[SearchResultState.values().length];
        try {
            is[SearchResultState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SearchResultState.NO_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$SearchResultState = is;
        // A separate array per enum is needed because ordinals of different enums overlap, and one
        // shared array would mix their cases.
        int[] is1 = new int[InboxSearchLoadState.values().length];
        try {
            is1[InboxSearchLoadState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is1[InboxSearchLoadState.NO_RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$InboxSearchLoadState = is1;
        int[] is2 = new int[InboxSearchListType.values().length];
        try {
            is2[InboxSearchListType.SUGGESTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is2[InboxSearchListType.RECENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is2[InboxSearchListType.RESULT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$InboxSearchListType = is2;
    }
}
