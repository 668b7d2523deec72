/*
 * Empty final class with no fields, methods or behaviour.
 */
package app.ui;

public final class EmptyMarker84 {
}
