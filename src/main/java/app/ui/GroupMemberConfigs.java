/*
 * Looks up an integer setting for a key in the groupMemberConfigMap of the current
 * GroupChatConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.fangroup.settings.GroupChatConfig;

public final class GroupMemberConfigs {
    public static final int DEFAULT_FLAG = 0;

    // Falls back to the "default" entry, then to 0.
    public static int getGroupMemberConfig(String str) {
        // For example, with no entry for the key and "default" mapped to 3 the result is 3; with
        // neither entry it is 0, the same value as DEFAULT_FLAG.
        Integer num = ((GroupChatConfig) FanGroupConfigs.groupChatConfig.getValue()).groupMemberConfigMap.get(str);
        if (num == null) {
            num = ((GroupChatConfig) FanGroupConfigs.groupChatConfig.getValue()).groupMemberConfigMap.get("default");
            if (num == null) {
                return 0;
            }
        }
        return num.intValue();
    }
}
