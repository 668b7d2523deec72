/*
 * Declares an empty final class carrying no fields, methods or constructors.
 */
package app.ui;

public final class ReservedMarkerB6 {
}
