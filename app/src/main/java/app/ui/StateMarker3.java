/*
 * Empty abstract base that the idle, loading and error state singletons extend.
 */
package app.ui;

public abstract class StateMarker3 {
}
