/*
 * Lists thirteen ordered states, and FansClubStateSwitchMap turns their ordinals into switch case
 * numbers.
 */
package app.ui;

public enum FansClubState2 {
    UNFOLLOW,
    FOLLOW_ANIM,
    FOLLOWED,
    UNSUBSCRIBE,
    SUBSCRIBE_ANIM,
    SUBSCRIBED,
    FANS_CLUB_UNJOIN,
    FANS_CLUB_UNJOIN_ANIM,
    FANS_CLUB_UNJOIN_DELAY_ANIM,
    FANS_CLUB_JOINED_PUSH_FOLLOWED,
    FANS_CLUB_JOINED_ANIM,
    FANS_CLUB_JOINED,
    FANS_CLUB_ANCHOR;
}
