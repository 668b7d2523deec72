/*
 * Any nonzero value of the first post copy integer setting enables it, checked fresh on every
 * call.
 */
package app.ui;

public final class ChangeFirstPostCopyFlag {
    public static boolean isChangeFirstPostCopyEnabled() {
        return SettingsManager2.getPrimaryProvider().getInt(
                31744,
                0,
                "change_first_post_copy",
                true
        ) != 0;
    }
}
