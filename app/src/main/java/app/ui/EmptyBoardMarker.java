/*
 * Empty final class that carries no state or behaviour of its own.
 */
package app.ui;

public final class EmptyBoardMarker {
}
