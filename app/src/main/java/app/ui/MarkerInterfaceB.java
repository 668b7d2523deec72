/*
 * Marker interface with no members, implemented by RawResource.
 */
package app.ui;

public interface MarkerInterfaceB {
}
