/*
 * Implements ChatPolicy without adding members; callers use the single INSTANCE field.
 */
package app.ui;

public final class SingletonFour implements ChatPolicy {
    public static final SingletonFour INSTANCE = new SingletonFour();
}
