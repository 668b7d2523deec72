/*
 * Marker interface that declares no methods; EllipsizeLayoutListener holds an instance of it.
 */
package app.ui;

public interface EllipsizeState {
}
