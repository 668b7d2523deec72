/*
 * An empty final class; it holds no state and defines no methods.
 */
package app.ui;

public final class ReservedMarkerV {
}
