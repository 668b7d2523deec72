package app.ui;

/**
 * A competition message subclass built from an int value, with a DEFAULT_VALUE constant of 0.
 */
public final class MatchStatusMessage extends CompetitionMessage2 {
    public static final int DEFAULT_VALUE = 0;

    public MatchStatusMessage(int value) {
    }
}
