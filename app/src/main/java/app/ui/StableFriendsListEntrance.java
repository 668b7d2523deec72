/*
 * Decides from one integer setting, read fresh on each call, whether the stable friends list
 * entrance and its extended form are enabled.
 */
package app.ui;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class StableFriendsListEntrance {
    public static final StableFriendsListEntrance INSTANCE = new StableFriendsListEntrance();

    public static boolean isEntranceEnabled() {
        List<Integer> values = ArraysKt.asList(new Integer[]{1, 2, 3, 4});
        // Values 1 to 4 enable the entrance; for example, 3 enables it while
        // isExtendedEntranceEnabled returns false.
        return values.contains(SettingsManager2.getPrimaryProvider().getInt(31744, 2, "stable_friends_list_entrance", true));
    }

    public static boolean isExtendedEntranceEnabled() {
        List<Integer> values = ArraysKt.asList(new Integer[]{2, 4});
        // Only 2 and 4 enable the extended form, so it is never on without the plain entrance.
        return values.contains(SettingsManager2.getPrimaryProvider().getInt(31744, 2, "stable_friends_list_entrance", true));
    }
}
