/*
 * Defines a checked exception type that adds only a static int constant.
 */
package app.ui;

public final class ReactionEvent extends Exception {
    public static final int $stable = 8;
}
