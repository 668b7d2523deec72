/*
 * Stateless MarkerTag2 implementation exposed through one shared static instance.
 */
package app.ui;

public final class FlagMarkerB implements MarkerTag2 {
    public static final FlagMarkerB instance = new FlagMarkerB();
}
