/*
 * Mutable holder of two public boolean flags, both false by default.
 */
package app.ui;

/**
 * 两个开关状态
 */
public final class FlagPair2 {

    public boolean audioEnabled;
    public boolean otherEnabled;
}
