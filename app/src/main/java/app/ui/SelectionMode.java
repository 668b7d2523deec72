/*
 * Enumerates two selection modes, SINGLE and MUTIPLE, as plain constants.
 */
package app.ui;

public enum SelectionMode {
    SINGLE,
    MUTIPLE
}
