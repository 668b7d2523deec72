/*
 * Lists the two button styles, primary and secondary, that ButtonSpec can carry.
 */
package app.ui;

public enum ButtonStyle9 {
    PRIMARY,
    SECONDARY
}
