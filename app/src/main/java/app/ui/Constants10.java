/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package app.ui;

/**
 * 常量
 */
public final class Constants10 {

    public static final int DEFAULT_VALUE = 0;
}
