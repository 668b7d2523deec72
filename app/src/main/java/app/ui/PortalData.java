/*
 * Declares an empty portal marker interface with no members.
 */
package app.ui;

public interface PortalData {
}
