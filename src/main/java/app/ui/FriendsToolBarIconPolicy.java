/*
 * Chooses the primary and secondary toolbar icon states for the current feed tab, each as 0, 4 or
 * 8. Both methods switch on tabId. They combine the tab's own flag, the avatar bitmap and global
 * gates from StoryTabPosition, FeatureGate21 and FriendsTabGate. On Friends and Following, the
 * primary state goes through the overridable isFriendsEnabled(). getSecondaryIconState is final,
 * so subclasses inherit it unchanged.
 */
package app.ui;

public class FriendsToolBarIconPolicy implements IconStateProvider {
    /**
     * Set once by the constructor and read through isFriendsEnabled(), which a subclass may answer
     * from its own field.
     */
    public final boolean friendsEnabled;

    public FriendsToolBarIconPolicy(boolean friendsEnabled) {
        this.friendsEnabled = friendsEnabled;
    }

    public boolean isFriendsEnabled() {
        return this.friendsEnabled;
    }

    @Override
    public int getIconState(StoryToolBarState hostState) {
        // This check runs before the tab switch, so any positive avatarType gives 8 on every tab,
        // unknown ids included.
        if (LiveFypWindowForCountryHolder.getWindowModel().avatarType > 0) {
            return 8;
        }
        String str = hostState.tabId;
        int targetState = 4;
        switch (str) {
            case "For You":
                if (hostState.forYouEnabled) {
                    // Returns 4 only when the alt flag is off, the tab flag is on and
                    // AbTestHelper2 is off; any other mix returns 8. If forYouEnabled is false, a
                    // null bitmap gives 0 and a loaded one gives 8.
                    if (!StoryTabPosition.isStoryAltFlagEnabled() && StoryTabPosition.isStoryTabFlagEnabled() && !AbTestHelper2.isEnabled()) {
                        return 4;
                    }
                } else if (hostState.avatarIconBitmap == null) {
                    return 0;
                }
                return 8;
            case "FRIENDS_FEED":
                if (isFriendsEnabled()) {
                    if (FeatureGate21.isEnabled()) {
                        if (hostState.isFriendSkylightShow) {
                            if (!StoryTabPosition.isStoryAltFlagEnabled() && StoryTabPosition.isStoryTabFlagEnabled() && !AbTestHelper2.isEnabled()) {
                                return 4;
                            }
                        } else if (FriendsTabGate.shouldHide() || hostState.avatarIconBitmap == null) {
                            return 0;
                        }
                    } else {
                        // Without FeatureGate21 the bitmap is ignored. A cleared skylight flag
                        // gives 0; a set flag gives 4 when the story tab flag is on, otherwise 8.
                        if (StoryTabPosition.isStoryTabFlagEnabled()) {
                            if (!hostState.isFriendSkylightShow) {
                                return 0;
                            }
                            return targetState;
                        }
                        if (!hostState.isFriendSkylightShow) {
                            return 0;
                        }
                    }
                } else if (!FeatureGate21.isEnabled() || FriendsTabGate.shouldHide() || hostState.avatarIconBitmap == null) {
                    return 0;
                }
                return 8;
            // Builds targetState the same way as the Friends branch, with followingEnabled in
            // place of the skylight flag. The settings check below can still override it.
            case "Following":
                if (isFriendsEnabled()) {
                    if (FeatureGate21.isEnabled()) {
                        if (hostState.followingEnabled) {
                            if (StoryTabPosition.isStoryAltFlagEnabled() || !StoryTabPosition.isStoryTabFlagEnabled() || AbTestHelper2.isEnabled()) {
                                targetState = 8;
                            }
                        } else if (FriendsTabGate.shouldHide() || hostState.avatarIconBitmap == null) {
                            targetState = 0;
                        } else {
                            targetState = 8;
                        }
                    } else if (StoryTabPosition.isStoryTabFlagEnabled()) {
                        if (!hostState.followingEnabled) {
                            targetState = 0;
                        }
                    } else if (!hostState.followingEnabled) {
                        targetState = 0;
                    } else {
                        targetState = 8;
                    }
                } else if (!FeatureGate21.isEnabled() || FriendsTabGate.shouldHide() || hostState.avatarIconBitmap == null) {
                    targetState = 0;
                } else {
                    targetState = 8;
                }
                // Bit 0 of the SettingHolderK2 int forces 8. For example, a value of 3 gives 8,
                // while 2 keeps targetState.
                if ((((Number) SettingHolderK2.value.getValue()).intValue() & 1) != 0) {
                    return 8;
                }
                return targetState;
            // An unknown tab gives 0 here; the secondary method gives 8.
            default:
                return 0;
        }
    }

    /**
     * The secondary state reaches 4 only when the tab's flag is set, the story tab flag is on, and
     * both the alt flag and ColorRes are off. For example, For You with forYouEnabled gives 4, or
     * 8 once ColorRes is on.
     */
    @Override
    public final int getSecondaryIconState(StoryToolBarState hostState) {
        String str = hostState.tabId;
        int targetState = 4;
        switch (str) {
            case "For You":
                if (hostState.forYouEnabled) {
                    if (StoryTabPosition.isStoryTabFlagEnabled() && ColorRes.isEnabled() || StoryTabPosition.isStoryAltFlagEnabled() || !StoryTabPosition.isStoryTabFlagEnabled()) {
                        return 8;
                    }
                    return 4;
                }
                // When the flag is off, a loaded bitmap gives 0 and a null one gives 8, the
                // reverse of the primary method.
                if (hostState.avatarIconBitmap == null) {
                    return 8;
                }
                return 0;
            case "FRIENDS_FEED":
                // If the hide gate is on, or both FeatureGate21 and the app component's feed
                // switch are off, the result is 8 before the skylight flag is checked.
                if (FriendsTabGate.shouldHide() || !FeatureGate21.isEnabled() && !AppComponentHolder.holder.getAppComponent().isFeedEnabled()) {
                    return 8;
                }
                if (hostState.isFriendSkylightShow) {
                    if (StoryTabPosition.isStoryTabFlagEnabled() && ColorRes.isEnabled() || StoryTabPosition.isStoryAltFlagEnabled() || !StoryTabPosition.isStoryTabFlagEnabled()) {
                        return 8;
                    }
                    return 4;
                }
                if (hostState.avatarIconBitmap == null) {
                    return 8;
                }
                return 0;
            case "Following":
                // Any result other than 8 needs the hide gate off and FeatureGate21 on; the bit 0
                // settings override follows.
                if (!FriendsTabGate.shouldHide() && FeatureGate21.isEnabled()) {
                    if (hostState.followingEnabled) {
                        if (StoryTabPosition.isStoryTabFlagEnabled() && ColorRes.isEnabled() || StoryTabPosition.isStoryAltFlagEnabled() || !StoryTabPosition.isStoryTabFlagEnabled()) {
                            targetState = 8;
                        }
                    } else if (hostState.avatarIconBitmap != null) {
                        targetState = 0;
                    } else {
                        targetState = 8;
                    }
                } else {
                    targetState = 8;
                }
                if ((((Number) SettingHolderK2.value.getValue()).intValue() & 1) == 0) {
                    return targetState;
                }
                return 8;
            default:
                return 8;
        }
    }
}
