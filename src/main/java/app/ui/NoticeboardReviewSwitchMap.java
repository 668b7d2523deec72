/*
 * The table is indexed by EventMeta ordinal. Only REVIEW_NOT_PASSED gets case 1, and every other
 * ordinal stays 0; if that constant is missing at run time, the whole table stays zero.
 */
package app.ui;

/**
 * Switch lookup table for EventMeta constants.
 */
public final class NoticeboardReviewSwitchMap {
    public static final int[] $SwitchMap$app$ui$EventMeta;

    static {
        int[] map = new int[EventMeta.values().length];
        try {
            map[EventMeta.REVIEW_NOT_PASSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$EventMeta = map;
    }
}
