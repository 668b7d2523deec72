package app.ui;

/** Where a user joined or created a group chat from; value is the name that events log. */
public enum JoinGroupSource {
    UNKNOWN("unknown"),
    ADD_MEMBER_LIVE_END("add_member_live_end"),
    CREATE_GROUP_AI_SHOT("create_group_ai_shot"),
    CREATE_GROUP_FYP_FIX_CREATE_PANEL("create_group_fyp_fix_create_panel"),
    CREATE_GROUP_INBOX_TOP_BAR("create_group_inbox_top_bar"),
    JOIN_CLICK_COMMENT_CELL("join_click_comment_cell"),
    JOIN_CLICK_INVITE_CARD("join_click_invite_card"),
    JOIN_CLICK_STORY_STICKER("join_click_story_sticker"),
    JOIN_FYP_URL("join_fyp_url"),
    JOIN_NORMAL_URL_OR_QR_CODE("join_normal_url_or_qr_code"),
    JOIN_PROFILE_CREATOR_GROUP_LIST("join_profile_creator_group_list");

    private final String value;

    JoinGroupSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
