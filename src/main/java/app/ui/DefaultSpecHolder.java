/*
 * Holds one shared composable lambda, built once at class load from a three-argument adapter.
 */
package app.ui;

public final class DefaultSpecHolder {
    public static final ComposableLambda2 DEFAULT_SPEC;

    static {
        FunctionAdapter4 functionAdapter = FunctionAdapter4.get$arr$(3);
        DEFAULT_SPEC = new ComposableLambda2(-1983314932, functionAdapter, false);
    }
}
