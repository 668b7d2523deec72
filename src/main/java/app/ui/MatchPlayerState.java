package app.ui;

import java.util.List;

/**
 * Battle state holding team score entries, which start as the shared empty list, and a result that
 * starts at UNKNOWN.
 */
public final class MatchPlayerState extends BaseBattleState {
    
    public List<TeamScoreInfo> items = EmptyList2.INSTANCE;
    
    public MatchResult5 state = MatchResult5.UNKNOWN;
}
