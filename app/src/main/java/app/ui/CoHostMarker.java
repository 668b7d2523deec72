/*
 * Empty marker interface implemented by the four CoHostStateMarker singletons.
 */
package app.ui;

public interface CoHostMarker {
}
