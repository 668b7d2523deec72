/*
 * Method-less marker interface that NoSelection and SelectionState5 both implement.
 */
package app.ui;

public interface SelectionMarker {
}
