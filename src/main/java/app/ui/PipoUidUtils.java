/*
 * Returns the user's uid, or -1 when it is null; an empty uid is returned as is.
 */
package app.ui;

public final class PipoUidUtils {
    public static final int DEFAULT_VALUE = 0;

    public static String getUidOrDefault() {
        String uid = PipoServices.getUserService().getUid();
        if (uid == null) {
            uid = "-1";
        }
        return uid;
    }
}
