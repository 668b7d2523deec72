/*
 * Builds two ordinal lookup tables when the class loads. One maps MatchType ordinals to 1 to 4 for
 * individual, 1v1, 1vN and 2v2. The other maps InviteSource ordinals to 1 to 4 for reject,
 * team-pair inviter timeout, cancel-after-invite and cancel-before-invite.
 */
package app.ui;

// Ordinal lookup tables for switches over MatchType and InviteSource
public final class MatchTypeSwitchMap6 {
    public static final int[] $SwitchMap$app$ui$MatchType;
    public static final int[] $SwitchMap$app$ui$InviteSource;

    static {
        // The array is sized by values().length, so every ordinal is in range; constants not
        // listed here keep the default 0.
        int[] matchTypes = new int[MatchType.values().length];
        try {
            matchTypes[MatchType.MATCH_TYPE_INDIVIDUAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            matchTypes[MatchType.MATCH_TYPE_1V1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            matchTypes[MatchType.MATCH_TYPE_1VN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            matchTypes[MatchType.MATCH_TYPE_2V2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchType = matchTypes;
        // The second table is built independently, and its numbers restart at 1 and overlap the
        // MatchType codes, so each table must be indexed only with its own enum's ordinal.
        int[] inviteSources = new int[InviteSource.values().length];
        try {
            inviteSources[InviteSource.REJECT_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.TEAM_PAIR_INVITER_TIMEOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.CANCEL_AFTER_INVITE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.CANCEL_BEFORE_INVITE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteSource = inviteSources;
    }
}
