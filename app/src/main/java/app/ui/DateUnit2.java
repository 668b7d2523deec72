/*
 * Enumeration of nine constants with no fields or methods of its own.
 */
package app.ui;

public enum DateUnit2 {
    Y,
    M,
    D,
    Y_LONG,
    M_LONG,
    D_LONG,
    YT,
    MT,
    DT
}
