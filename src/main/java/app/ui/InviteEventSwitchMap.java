/*
 * Builds two tables at class load that turn enum ordinals into small case numbers.
 * InviteCloseReason maps to 1 to 3 for decline button, hosts list changed and timeout.
 * InviteSource maps to 1 to 10 for the open, accept, accept-click, reject-click, invalid-accept,
 * cancel, reject, leave-cohost, hosts-change and invitee-timeout sources.
 */
package app.ui;

// Ordinal lookup tables for switches over InviteCloseReason and InviteSource
public final class InviteEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$InviteCloseReason;
    public static final int[] $SwitchMap$app$ui$InviteSource;

    static {
        // The length equals the enum's constant count, so any ordinal is in range; constants not
        // listed keep 0, a value that no listed case uses.
        int[] closeReasons = new int[InviteCloseReason.values().length];
        try {
            closeReasons[InviteCloseReason.DECLINE_BUTTON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            closeReasons[InviteCloseReason.HOSTS_LIST_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            closeReasons[InviteCloseReason.TIME_OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteCloseReason = closeReasons;
        // HOSTS_LIST_CHANGED exists in both enums but gets different codes, 2 in the close-reason
        // table and 9 here, so each table must be indexed only with its own enum's ordinal.
        int[] inviteSources = new int[InviteSource.values().length];
        try {
            // Every assignment has its own try block, so a NoSuchFieldError for one constant the
            // loaded enum lacks skips only that slot.
            inviteSources[InviteSource.OPEN_MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.ACCEPT_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.INVITEE_ACCEPT_BUTTON_CLICK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.INVITEE_REJECT_BUTTON_CLICK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.INVITEE_ACCEPT_REQUEST_INVALID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.CANCEL_MESSAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.REJECT_MESSAGE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.INVITEE_LEAVE_COHOST.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.HOSTS_LIST_CHANGED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.INVITEE_TIMEOUT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteSource = inviteSources;
    }
}
