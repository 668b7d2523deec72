/*
 * Single-method listener whose onActionClick takes no arguments and returns nothing.
 */
package app.ui;

public interface AvatarActionListener {
    void onActionClick();
}
