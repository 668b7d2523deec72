/*
 * Marker interface, typed by the result kind an interception yields.
 */
package app.ui;

public interface InterceptOutcome<T extends InterceptResultBase> {
}
