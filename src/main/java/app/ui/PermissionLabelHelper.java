/*
 * Maps a permission code to a capitalised label. Code 0 becomes "Followers" on a private account
 * and "Everyone" otherwise; 1 becomes "Friends" and 3 becomes "No_one". Null or any other code,
 * such as 2, returns null, so callers must handle a null result.
 */
package app.ui;

public final class PermissionLabelHelper {
    public static final PermissionLabelHelper INSTANCE = new PermissionLabelHelper();

    public static final String getPermissionLabel(Integer num) {
        if (num != null) {
            if (num.intValue() == 0) {
                return PrivacySettingSheetLauncher.isPrivateAccount() ? "Followers" : "Everyone";
            }
            if (num.intValue() == 1) {
                return "Friends";
            }
            if (num.intValue() == 3) {
                return "No_one";
            }
        }
        return null;
    }
}
