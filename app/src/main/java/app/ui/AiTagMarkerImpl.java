/*
 * Stateless shared instance of the empty marker interface.
 */
package app.ui;

public final class AiTagMarkerImpl implements AiTagMarker {
    public static final AiTagMarkerImpl INSTANCE = new AiTagMarkerImpl();
}
