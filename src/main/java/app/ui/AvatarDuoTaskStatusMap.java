/*
 * Builds a table indexed by AvatarDuoTaskStatus ordinal that gives each of the five statuses a
 * case number from 1 to 5.
 */
package app.ui;

public final class AvatarDuoTaskStatusMap {
    public static final int[] $SwitchMap$app$ui$AvatarDuoTaskStatus;

    static {
        // Slots start at 0. A constant missing at run time raises NoSuchFieldError, which is
        // swallowed, so its slot stays 0 while the others still fill.
        int[] ordinals = new int[AvatarDuoTaskStatus.values().length];
        try {
            ordinals[AvatarDuoTaskStatus.AVATAR_DUO_TASK_STATUS_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AvatarDuoTaskStatus.AVATAR_DUO_TASK_STATUS_INVITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AvatarDuoTaskStatus.AVATAR_DUO_TASK_STATUS_ACCEPT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AvatarDuoTaskStatus.AVATAR_DUO_TASK_STATUS_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[AvatarDuoTaskStatus.AVATAR_DUO_TASK_STATUS_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$AvatarDuoTaskStatus = ordinals;
    }
}
