package app.ui;

/**
 * Battle state with a default count-time config, a settle type that starts at UNKNOWN, and a
 * timeout that starts at -10000.
 */
public final class MatchTimerSnapshot extends BaseBattleState {

    public CompetitionCountTimeConfig role = CompetitionCountTimeConfig.DEFAULT_CONFIG;
    
    public SettleType status = SettleType.UNKNOWN;
    
    public long timeoutMs = -10000L;
}
