/*
 * Static ordinal table giving NO_RECENT_GROUP_CHAT case 1 and HAS_RECENT_GROUP_CHAT case 2. Slots
 * for other or missing constants keep the array default of 0.
 */
package app.ui;

// Maps RecentGroupChatState ordinals to switch case indices.
public final class RecentGroupChatSwitchMap {
    public static final int[] $SwitchMap$X$RecentGroupChatState;

    static {
        int[] map = new int[RecentGroupChatState.values().length];
        try {
            map[RecentGroupChatState.NO_RECENT_GROUP_CHAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RecentGroupChatState.HAS_RECENT_GROUP_CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$RecentGroupChatState = map;
    }
}
