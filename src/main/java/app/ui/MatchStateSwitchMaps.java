/*
 * Precomputed tables that turn enum ordinals into small case numbers for six enums: MatchStatus,
 * BattleItemMessageType, ViewerRole, SenderRole, ItemCardErrorType and ItemRemovalReason. Each
 * array is sized by its enum's values(), so every ordinal has a slot. Listed constants get 1, 2, 3
 * and so on in listed order, and all others keep 0. Each store sits in its own try block catching
 * NoSuchFieldError, so a missing constant leaves 0 without stopping the rest of the table.
 */
package app.ui;

public final class MatchStateSwitchMaps {
    public static final int[] $SwitchMap$app$ui$MatchStatus;
    public static final int[] $SwitchMap$app$ui$BattleItemMessageType;
    public static final int[] $SwitchMap$app$ui$ViewerRole;
    public static final int[] $SwitchMap$app$ui$SenderRole;
    public static final int[] $SwitchMap$app$ui$ItemCardErrorType;
    public static final int[] $SwitchMap$app$ui$ItemRemovalReason;

    static {
        // MATCH_START is 1 and PUNISH_START is 2, so MATCH_END and NONE map to 0 here, unlike
        // MatchEventSwitchMaps, where MATCH_END is 2.
        int[] statusMap = new int[MatchStatus.values().length];
        try {
            statusMap[MatchStatus.MATCH_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[MatchStatus.PUNISH_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchStatus = statusMap;
        // Example: BATTLE_INFO_RESPONSE.ordinal() indexes to 2, and any message type not listed
        // gives 0.
        int[] messageTypeMap = new int[BattleItemMessageType.values().length];
        try {
            messageTypeMap[BattleItemMessageType.BATTLE_ITEM_CARD_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypeMap[BattleItemMessageType.BATTLE_INFO_RESPONSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BattleItemMessageType = messageTypeMap;
        // AUDIENCE is 1, AUDIENCE_SENDER 2 and ANCHOR 3; a role not listed still has a slot, set
        // to 0.
        int[] viewerRoleMap = new int[ViewerRole.values().length];
        try {
            viewerRoleMap[ViewerRole.AUDIENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewerRoleMap[ViewerRole.AUDIENCE_SENDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            viewerRoleMap[ViewerRole.ANCHOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ViewerRole = viewerRoleMap;
        // Six SenderRole cases, numbered 1 to 6 with UNKNOWN first; the numbers follow this
        // listing, not the enum's ordinals.
        int[] senderRoleMap = new int[SenderRole.values().length];
        try {
            senderRoleMap[SenderRole.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            senderRoleMap[SenderRole.TEAM_ANCHOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            senderRoleMap[SenderRole.ENEMY_ANCHOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            senderRoleMap[SenderRole.AUDIENCE_SENDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            senderRoleMap[SenderRole.TEAM_AUDIENCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            senderRoleMap[SenderRole.ENEMY_AUDIENCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SenderRole = senderRoleMap;
        // Four error cases numbered 1 to 4, from WRONG_BATTLE_ID to WRONG_MESSAGE_TIMING.
        int[] errorTypeMap = new int[ItemCardErrorType.values().length];
        try {
            errorTypeMap[ItemCardErrorType.WRONG_BATTLE_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypeMap[ItemCardErrorType.UNKNOWN_ITEM_CARD_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypeMap[ItemCardErrorType.WRONG_MATCH_STATE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            errorTypeMap[ItemCardErrorType.WRONG_MESSAGE_TIMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ItemCardErrorType = errorTypeMap;
        // Four removal reasons numbered 1 to 4; any reason not listed gives 0.
        int[] removalReasonMap = new int[ItemRemovalReason.values().length];
        try {
            removalReasonMap[ItemRemovalReason.ITEM_TIME_EXPIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            removalReasonMap[ItemRemovalReason.MATCH_SETTLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            removalReasonMap[ItemRemovalReason.ITEM_PURGED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            removalReasonMap[ItemRemovalReason.MATCH_ENDED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ItemRemovalReason = removalReasonMap;
    }
}
