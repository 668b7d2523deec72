package app.ui;

import com.bytedance.android.live.base.model.user.User;

/**
 * The name that the live pages show for a user: the nickname, or the user name where the user has
 * no nickname; an empty string for no user.
 */
public final class UserNameFormatter {
    private UserNameFormatter() {
    }

    public static String format(User user) {
        if (user == null) {
            return "";
        }
        String nickName = user.getNickName();
        if (nickName != null && !nickName.isEmpty()) {
            return nickName;
        }
        String userName = user.getUsername();
        return userName != null ? userName : "";
    }

    public static String getDisplayName(User user) {
        return format(user);
    }

    public static String formatName(User user) {
        return format(user);
    }

    public static String formatDisplayName(User user) {
        return format(user);
    }

    /** The line under the name: the user's unique name, or nothing. */
    public static String formatSubtitle(User user) {
        String userName = user != null ? user.getUsername() : null;
        return userName != null ? userName : "";
    }
}
