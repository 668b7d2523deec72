/*
 * A two-value colour choice, black or white, with BLACK first.
 */
package app.ui;

public enum Color2 {
    BLACK, WHITE;

    private Color2() {}
}
