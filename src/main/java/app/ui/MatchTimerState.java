package app.ui;

/**
 * The same three fields as MatchTimerSnapshot, with the same starting values, but on the other
 * state base.
 */
public final class MatchTimerState extends BaseState5 {
    
    public CompetitionCountTimeConfig role = CompetitionCountTimeConfig.DEFAULT_CONFIG;
    
    public SettleType status = SettleType.UNKNOWN;
    
    public long timeoutMs = -10000L;
}
