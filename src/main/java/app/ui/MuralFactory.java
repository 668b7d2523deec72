/*
 * Builds a MuralState from the given int, always passing 0 as the second argument.
 */
package app.ui;

public final class MuralFactory {
    public static final MuralState create(int i) {
        return new MuralState(i, 0);
    }
}
