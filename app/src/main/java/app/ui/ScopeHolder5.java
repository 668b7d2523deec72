/*
 * Class initialization constructs one ScopeImpl and keeps no reference to it; VALUE is a
 * compile-time constant 0, so reading it is inlined and does not trigger that initialization.
 */
package app.ui;

public final class ScopeHolder5 {
    public static final int VALUE = 0;

    static {
        new ScopeImpl();
    }
}
