/*
 * Holds one shared instance that has no state or behavior of its own.
 */
package app.ui;

public final class StarshipContainerCompanion {
    public static final StarshipContainerCompanion INSTANCE = new StarshipContainerCompanion();
}
