/*
 * Holds one shared integer constant, DEFAULT_INDEX, whose value is zero.
 */
package app.ui;

public final class AnimationDefaults {
    public static final int DEFAULT_INDEX = 0;
}
