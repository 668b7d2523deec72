package app.ui;

/**
 * State with a count-time config and a team member mode, both starting at their defaults.
 */
public final class ModeStateHolder extends BaseState5 {
    
    public CompetitionCountTimeConfig role = CompetitionCountTimeConfig.DEFAULT_CONFIG;
    
    public CompetitionTeamMember mode = CompetitionTeamMember.DEFAULT;
}
