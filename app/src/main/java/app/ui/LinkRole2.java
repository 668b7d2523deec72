/*
 * Distinguishes the two link roles, anchor and guest, as constants.
 */
package app.ui;

public enum LinkRole2 {
    ANCHOR,
    GUEST
}
