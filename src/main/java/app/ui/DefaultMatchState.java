/*
 * A single shared CompetitionBizExtra subclass instance, reachable through both INSTANCE and
 * DEFAULT.
 */
package app.ui;

public final class DefaultMatchState extends CompetitionBizExtra {
    public static final DefaultMatchState INSTANCE = new DefaultMatchState();
    public static final DefaultMatchState DEFAULT = INSTANCE;
}
