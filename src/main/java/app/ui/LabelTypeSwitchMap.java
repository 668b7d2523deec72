package app.ui;

/**
 * LabelPlacement 到 switch 分支序号的映射.
 *
 */
public final class LabelTypeSwitchMap {

    /**
     * Maps each LabelPlacement ordinal to a fixed case number from 1 to 14, so the switch stays
     * correct if the enum order changes.
     */
    public static final int[] $SwitchMap$app$ui$LabelPlacement;

    static {
        // Sized from values(), so every ordinal has a slot. Unlisted constants keep 0, which
        // matches no case.
        int[] ordinals = new int[LabelPlacement.values().length];
        try {
            ordinals[LabelPlacement.IN_APP_PUSH_AVATAR_LABEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.IN_APP_PUSH_PREVIEW_LABEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.MESSAGE_CARD_TOP_LABEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.CHAT_ROOM_AVATAR_LABEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.DISCLAIMER_BANNER_AVATAR_LABEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.CREATION_PROGRESS_AVATAR_LABEL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.BOT_SETTING_PAGE_AVATAR_LABEL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.INBOX_BOT_AVATAR_LABEL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.TYPING_INDICATOR_AVATAR_LABEL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.BOT_TITLE_BAR_AVATAR_LABEL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.INBOX_MSG_PREVIEW_LABEL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.SEARCH_DETAIL_PREVIEW_LABEL.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.MESSAGE_CARD_BOTTOM_LABEL.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LabelPlacement.CHATROOM_INTRO_AVATAR_LABEL.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LabelPlacement = ordinals;
    }

}
