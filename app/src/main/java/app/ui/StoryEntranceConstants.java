package app.ui;

/**
 * Fixed lists of story entrance names kept as string constants, built by adding entries to a
 * common base in the same order. The arrays are public and mutable, so a write through any field
 * is seen by every reader.
 */
public final class StoryEntranceConstants {
    /**
     * allEntrances, chatEntrances and fullEntrances hold the same six names: the four top-list
     * entrances, then STORY_ENTRANCE_GUIDE_CARD, then STORY_ENTRANCE_INBOX_GROUP_CHAT.
     */
    public static final String[] allEntrances = {"STORY_ENTRANCE_INBOX_TOP_LIST", "STORY_ENTRANCE_FRIENDS_TOP_LIST", "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW", "STORY_ENTRANCE_FYP_TOP_LIST", "STORY_ENTRANCE_GUIDE_CARD", "STORY_ENTRANCE_INBOX_GROUP_CHAT"};
    public static final String[] chatEntrances = {"STORY_ENTRANCE_INBOX_TOP_LIST", "STORY_ENTRANCE_FRIENDS_TOP_LIST", "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW", "STORY_ENTRANCE_FYP_TOP_LIST", "STORY_ENTRANCE_GUIDE_CARD", "STORY_ENTRANCE_INBOX_GROUP_CHAT"};
    /**
     * defaultEntrances, guideCardEntrances and guideEntrances hold the four top-list entrances
     * plus STORY_ENTRANCE_GUIDE_CARD, five names.
     */
    public static final String[] defaultEntrances = {"STORY_ENTRANCE_INBOX_TOP_LIST", "STORY_ENTRANCE_FRIENDS_TOP_LIST", "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW", "STORY_ENTRANCE_FYP_TOP_LIST", "STORY_ENTRANCE_GUIDE_CARD"};
    public static final String[] fullEntrances = {"STORY_ENTRANCE_INBOX_TOP_LIST", "STORY_ENTRANCE_FRIENDS_TOP_LIST", "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW", "STORY_ENTRANCE_FYP_TOP_LIST", "STORY_ENTRANCE_GUIDE_CARD", "STORY_ENTRANCE_INBOX_GROUP_CHAT"};
    public static final String[] guideCardEntrances = {"STORY_ENTRANCE_INBOX_TOP_LIST", "STORY_ENTRANCE_FRIENDS_TOP_LIST", "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW", "STORY_ENTRANCE_FYP_TOP_LIST", "STORY_ENTRANCE_GUIDE_CARD"};
    public static final String[] guideEntrances = {"STORY_ENTRANCE_INBOX_TOP_LIST", "STORY_ENTRANCE_FRIENDS_TOP_LIST", "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW", "STORY_ENTRANCE_FYP_TOP_LIST", "STORY_ENTRANCE_GUIDE_CARD"};
    /**
     * Its only entry appears in no other list.
     */
    public static final String[] musicCoverEntrances = {"STORY_ENTRANCE_MUSIC_COVER_AVATAR"};
    /**
     * The four top-list entrances that every longer list starts with.
     */
    public static final String[] topListEntrances = {"STORY_ENTRANCE_INBOX_TOP_LIST", "STORY_ENTRANCE_FRIENDS_TOP_LIST", "STORY_ENTRANCE_FOLLOWING_FEED_TOP_LIST_NEW", "STORY_ENTRANCE_FYP_TOP_LIST"};
}
