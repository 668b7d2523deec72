/*
 * Empty marker class with no fields or methods and no behaviour.
 */
package app.ui;

public final class StreakPetWidgetMarker {
}
