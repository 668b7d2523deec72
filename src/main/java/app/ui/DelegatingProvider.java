/*
 * Wraps an executor-backed provider and forwards every currentState request to it, adding no state
 * or logic of its own.
 */
package app.ui;

public final class DelegatingProvider extends BaseProvider {
    public static final int FLAGS = 0;
    public final BaseProvider delegate;

    public DelegatingProvider(ExecutorScheduler executor) {
        this.delegate = executor;
    }

    @Override
    public final ProvidedState currentState() {
        return this.delegate.currentState();
    }
}
