/*
 * Battle state with a count-time config at its default and an enabled flag that starts false.
 */
package app.ui;

public final class MatchFlagHolder extends BaseBattleState {
    
    public CompetitionCountTimeConfig role = CompetitionCountTimeConfig.DEFAULT_CONFIG;

    public boolean enabled = false;

}
