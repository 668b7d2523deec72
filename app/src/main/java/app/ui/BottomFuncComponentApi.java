/*
 * Marker interface that extends ComponentMarker and adds no members.
 */
package app.ui;

public interface BottomFuncComponentApi extends ComponentMarker {
}
