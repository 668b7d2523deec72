package app.ui;


import androidx.lifecycle.Observer;
/**
 * No-op observer for ViewModel changes
 */
public final class NoOpChangeObserver<T> implements Observer {
    /**
     * Stateless shared instance for places that need an observer but ignore changes.
     */
    public static final NoOpChangeObserver INSTANCE = new NoOpChangeObserver();

    @Override
    public final void onChanged(Object value) {
        // No-op
    }
}
