package com.ss.android.ugc.feed.platform.container.protocol.priority;

/**
 * The feed's bottom bar, which shows one entry at a time by priority; a caller that finds it in its
 * scope names the entry whose badge text it shows.
 */
public interface BottomBarPriorityAbility {
    void setBadgeText(String key);
}
