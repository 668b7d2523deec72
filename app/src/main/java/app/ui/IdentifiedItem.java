/*
 * Contract for items that expose a string identifier.
 */
package app.ui;

public interface IdentifiedItem {
    String getId();
}
