package app.ui;

/**
 * A host in a live match, by user id.
 */
public class MatchUser {
    public long userId;
}
