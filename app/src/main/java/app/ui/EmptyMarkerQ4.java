/*
 * Empty final class that defines no state and no operations.
 */
package app.ui;

public final class EmptyMarkerQ4 {
}
