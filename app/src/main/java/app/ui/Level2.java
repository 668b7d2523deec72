/*
 * Four constants declared in order, so ordinals run 0 to 3, plus a Companion.
 */
package app.ui;

public enum Level2 {
    L0,
    L1,
    L2,
    L3;

    public static final LevelCompanion Companion = new LevelCompanion();
}
