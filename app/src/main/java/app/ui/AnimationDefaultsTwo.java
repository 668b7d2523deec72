/*
 * Holds one shared integer constant, DEFAULT_MODE, whose value is zero.
 */
package app.ui;

public final class AnimationDefaultsTwo {
    public static final int DEFAULT_MODE = 0;
}
