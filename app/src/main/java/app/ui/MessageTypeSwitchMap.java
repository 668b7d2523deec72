/*
 * Builds a lookup table that turns each MessageType constant into a small fixed case number, so a
 * switch can branch on message kind without depending on the enum's declaration order. The static
 * initializer runs once, when the class is first used. It fills one slot per listed constant,
 * numbered 1 through 31 in the order written here. Switching code indexes the array with a
 * constant's ordinal and branches on the number it finds. A constant given no slot reads as 0 and
 * matches no numbered case.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over {@link MessageType}.
 */
public final class MessageTypeSwitchMap {
    /**
     * Sized from MessageType.values() at class load, so there is one slot per constant present at
     * runtime; every slot starts at 0 and only assigned ones hold a case number. For example, if
     * CHAT had ordinal 0, slot 0 would hold 1 once the initializer finishes.
     */
    public static final int[] $SwitchMap$app$ui$MessageType = new int[MessageType.values().length];

    static {
        // Each assignment sits in its own try. If a listed constant is missing from the runtime
        // enum, only that entry throws NoSuchFieldError; the catch leaves its slot at 0 and the
        // remaining assignments still run.
        try {
            // Case numbers come from this table, not from ordinals, so reordering MessageType
            // moves slots but CHAT still maps to 1.
            $SwitchMap$app$ui$MessageType[MessageType.CHAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.EMOTE_CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.GIFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.DIGG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.LIKE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.MEMBER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.LIVE_UNAUTHORIZED_MEMBER_MESSAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.ROOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.SOCIAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.CONTROL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.SCREEN.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.ROOM_RICH_CHAT_MESSAGE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.COMMENT_IMAGE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.GOODS_ORDER.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.ASSET_MESSAGE.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.PORTAL_MESSAGE.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.RED_ENVELOPE_MESSAGE.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.LIVE_INTRO_MESSAGE.ordinal()] = 18;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.WHISPER_MESSAGE.ordinal()] = 19;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.A_I_SUMMARY_MESSAGE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.LIVE_GAME_INTRO_MESSAGE.ordinal()] = 21;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.SUB_NOTIFY_MESSAGE.ordinal()] = 22;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.GIFT_COLLECTION_UPDATE_MESSAGE.ordinal()] = 23;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.RANK_TEXT_MESSAGE.ordinal()] = 24;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.MODERATOR_OPERATE_MESSAGE.ordinal()] = 25;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.CAPSULE_MESSAGE.ordinal()] = 26;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.ENVELOPE_PORTAL_MESSAGE.ordinal()] = 27;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.UPGRADE_MESSAGE.ordinal()] = 28;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.GIFT_GALLERY_MESSAGE.ordinal()] = 29;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$ui$MessageType[MessageType.ANCHOR_GROW_LEVEL_MESSAGE.ordinal()] = 30;
        } catch (NoSuchFieldError e) {
        }
        try {
            // A constant added to MessageType but not listed here keeps 0 and falls to the
            // switch's default branch, if it has one.
            $SwitchMap$app$ui$MessageType[MessageType.COMMENT_REPLY_MESSAGE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {
        }
    }
}
