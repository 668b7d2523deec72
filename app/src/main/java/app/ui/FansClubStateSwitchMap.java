/*
 * Builds a lookup table that turns each FansClubState2 ordinal into a case number from 1 to 12, so
 * a switch on the state can branch on these integers. The table is filled once, when the class is
 * initialized, and any state that is not assigned keeps the default 0.
 */
package app.ui;

public final class FansClubStateSwitchMap {
    // Maps each state to its switch case index.
    public static final int[] $SwitchMap$X$FansClubState2 = new int[FansClubState2.values().length];

    static {
        // Each assignment sits in its own try block. If a constant is absent at run time,
        // NoSuchFieldError skips only that entry and the other entries still load.
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.UNFOLLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.FOLLOW_ANIM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.UNSUBSCRIBE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.SUBSCRIBE_ANIM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.SUBSCRIBED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.FANS_CLUB_UNJOIN_ANIM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.FANS_CLUB_UNJOIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.FANS_CLUB_JOINED_ANIM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.FANS_CLUB_UNJOIN_DELAY_ANIM.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.FANS_CLUB_JOINED_PUSH_FOLLOWED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$X$FansClubState2[FansClubState2.FANS_CLUB_JOINED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Case numbers follow this assignment order, not declaration order: FOLLOWED has
            // ordinal 2 but maps to 12.
            $SwitchMap$X$FansClubState2[FansClubState2.FOLLOWED.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
