package app.ui;

/**
 * Provides a new operator on each call.
 */
public final class OperatorProvider2 implements OperatorHolder4 {
    @Override
    public final Operator2 getOperator() {
        // Each call allocates a fresh instance, so no two callers share one.
        return new LazyHolder();
    }

    @Override
    public final void release() {}
}
