/*
 * Final class with an empty body and no behavior.
 */
package app.ui;

public final class EmptyTrackerMarker {
}
