/*
 * Maps a numeric permission code to a lowercase string: 1 everyone, 3 following, 4 friends, 5
 * no_one. Null or any other code, such as 2, gives an empty string rather than null.
 */
package app.ui;

public final class ContentPermissionMapper {
    public static final ContentPermissionMapper INSTANCE = new ContentPermissionMapper();


    public static String getPermissionValue(Integer num) {
        if (num != null) {
            if (num.intValue() == 1) {
                return "everyone";
            }
            if (num.intValue() == 3) {
                return "following";
            }
            if (num.intValue() == 4) {
                return "friends";
            }
            if (num.intValue() == 5) {
                return "no_one";
            }
        }
        return "";
    }
}
