/*
 * Exposes one shared instance of a marker type that has no members of its own.
 */
package app.ui;

public final class MatchCallbackHolder implements CoHostMarker {
    public static final MatchCallbackHolder INSTANCE = new MatchCallbackHolder();
}
