/*
 * Extends ChatLayoutConfig with getters for a primary and a secondary GuestList.
 */
package app.ui;

public interface GuestUserManagerHolder extends ChatLayoutConfig {
    GuestList getPrimaryState();

    GuestList getSecondaryState();
}
