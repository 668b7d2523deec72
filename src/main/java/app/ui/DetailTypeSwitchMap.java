/*
 * Maps each NoticeDetailType ordinal to a switch case label: the like list gets 1 and notification
 * gets 2.
 */
package app.ui;

/** Switch case labels for {@link NoticeDetailType}, indexed by ordinal. */
public final class DetailTypeSwitchMap {

    /**
     * Ordinals not assigned stay zero, which matches no case, as does a slot whose constant raises
     * NoSuchFieldError.
     */
    public static final int[] SWITCH_MAP;

    static {
        int[] map = new int[NoticeDetailType.values().length];
        try {
            map[NoticeDetailType.DETAIL_TYPE_LIKE_LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[NoticeDetailType.DETAIL_TYPE_NOTIFICATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
