package app.ui;

/**
 * The kinds of row of a live space's lists (its feed, a post's detail, its members). The value is
 * the row's view type in the lists' adapters, one distinct value a kind.
 */
public enum ItemType5 {
    HEADER(0),
    TEXT(1),
    POLL(2),
    POLL_ITEM(3),
    POLL_ADD(4),
    POST_BTM_ACTION(5),
    COMMENT(6),
    SUB_COMMENT(7),
    REPLY_SEE_MORE(8),
    DETAIL_COMMENT_CATEGORY(9),
    BLOCK_CONTENT_ITEM(10),
    SUB_ONLY_VIDEO(11),
    TOPIC(12),
    MEMBER(13),
    LIVE(14),
    SPACE_ACTIVITY_INDICATOR(15),
    DIVIDER(16),
    EMPTY(17),
    LOAD_MORE(18),
    MOCK_TIP_TEXT(19),
    CUSTOM(20);

    private final int value;

    ItemType5(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
