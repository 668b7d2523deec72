/*
 * Marker interface with no members, implemented by MapPatch.
 */
package app.ui;

public interface MapPatchable {
}
