/*
 * Stateless MarkerTag2 implementation exposed through one shared static instance.
 */
package app.ui;

public final class FlagMarkerA implements MarkerTag2 {
    public static final FlagMarkerA instance = new FlagMarkerA();
}
