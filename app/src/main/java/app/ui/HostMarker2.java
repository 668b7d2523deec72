/*
 * An empty marker interface that carries only type identity and declares no members.
 */
package app.ui;

public interface HostMarker2 {
}
