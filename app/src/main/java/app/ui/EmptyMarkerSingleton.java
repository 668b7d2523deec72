/*
 * A stateless MarkerInterface8 implementation, shared through the single INSTANCE field.
 */
package app.ui;

public final class EmptyMarkerSingleton implements MarkerInterface8 {
    public static final EmptyMarkerSingleton INSTANCE = new EmptyMarkerSingleton();
}
