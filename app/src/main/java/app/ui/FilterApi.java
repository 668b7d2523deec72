/*
 * Component marker for filter features, adding nothing beyond ComponentMarker.
 */
package app.ui;

public interface FilterApi extends ComponentMarker {
}
