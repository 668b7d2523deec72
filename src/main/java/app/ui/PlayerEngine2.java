/*
 * Enumerates the player engine kinds; PlayerTypeMapping maps six of the eight ordinals to switch
 * cases.
 */
package app.ui;

public enum PlayerEngine2 {
    Ijk,
    IjkHardware,
    TT,
    EXO,
    TT_IJK_ENGINE,
    TT_HARDWARE,
    LIVE,
    TT_CONFIG_OPT;
}
