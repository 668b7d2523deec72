/*
 * Translates BattleState into InteractiveState one to one. Most names match, but MATCH_START
 * becomes START, SETTLE_START becomes SETTLE, PUNISH_START becomes PUNISH and MATCH_END becomes
 * FINISH.
 */
package app.ui;

/**
 * Maps a {@link BattleState} to the matching {@link InteractiveState}; null maps to NONE.
 */
public final class MatchStatusMapper {
    public static final int DEFAULT_CODE = 0;

    public static InteractiveState mapBattleStateToInteractiveState(BattleState state) {
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        if (state == null) {
            return InteractiveState.NONE;
        }
        switch (state) {
            case NONE:
                return InteractiveState.NONE;
            case PREPARING:
                return InteractiveState.PREPARING;
            case INVITED:
                return InteractiveState.INVITED;
            case RECEIVED:
                return InteractiveState.RECEIVED;
            case ACCEPTED:
                return InteractiveState.ACCEPTED;
            case MATCH_START:
                return InteractiveState.START;
            case SETTLE_START:
                return InteractiveState.SETTLE;
            case PUNISH_START:
                return InteractiveState.PUNISH;
            case DRAW:
                return InteractiveState.DRAW;
            case MATCH_END:
                return InteractiveState.FINISH;
            default:
                // A BattleState constant without a case here throws instead of falling back, so
                // each new constant needs its own branch.
                throw new NoWhenBranchException();
        }
    }
}
