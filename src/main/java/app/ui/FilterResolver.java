package app.ui;

public final class FilterResolver {

    /**
     * Resolves the config for the given tab type.
     */
    public static final FriendTabBizConfig resolveFilter(TabType tabType) {
        // A null tabType fails this check and falls through to DEFAULT.
        if (tabType == TabType.FRIENDS) {
            return FriendTabBizConfig.FRIEND_TAB;
        }
        // Every tab type other than FRIENDS shares the default config.
        return FriendTabBizConfig.DEFAULT;
    }

}
