/*
 * Marker interface with no members; InProgressState2 implements it.
 */
package app.ui;

public interface ProgressState {
}
