/*
 * The same two fields as MatchFlagHolder, a default count-time config and a false flag, but on the
 * other state base.
 */
package app.ui;

public final class MatchFlagState extends BaseState5 {
    
    public CompetitionCountTimeConfig role = CompetitionCountTimeConfig.DEFAULT_CONFIG;
    
    public boolean enabled = false;
}
