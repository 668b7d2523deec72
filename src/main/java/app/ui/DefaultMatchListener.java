/*
 * Shared MatchListener reached through the INSTANCE singleton; it declares no members of its own,
 * so it relies entirely on what MatchListener provides.
 */
package app.ui;

public final class DefaultMatchListener implements MatchListener {
    public static final DefaultMatchListener INSTANCE = new DefaultMatchListener();
}
