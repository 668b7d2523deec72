package app.ui;

import java.util.List;

/**
 * Battle state holding team entries, which start as the shared empty list, and a gift permission
 * that starts at UNKNOWN.
 */
public final class MatchRoomState extends BaseBattleState {
    
    public List<CompetitionTeamBase2> members = EmptyList2.INSTANCE;
    
    public GiftPermission state = GiftPermission.UNKNOWN;
}
