/*
 * Tells whether noticeboard data counts as empty, judged by its type.
 */
package app.ui;

public final class LinkSettingValidator {
    public static boolean isEmpty(NoticeboardData settings) {
        if (settings == null) {
            return true;
        }
        // Type 1 is empty when remainingMs is 0 or less, and type 2 when content has length 0;
        // null data and any other type, such as 3, count as empty.
        int mode = settings.type;
        if (mode == 1) {
            return settings.remainingMs <= 0;
        }
        if (mode != 2) {
            return true;
        }
        return settings.content.length() == 0;
    }
}
