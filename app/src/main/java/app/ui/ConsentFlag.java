/*
 * Carries no state: the constructor ignores its boolean argument.
 */
package app.ui;

public final class ConsentFlag {
    public ConsentFlag(boolean enabled) {
    }
}
