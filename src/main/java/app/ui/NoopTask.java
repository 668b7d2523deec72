package app.ui;

import androidx.lifecycle.LifecycleOwner;

/**
 * Blank load task
 */
public final class NoopTask extends AbstractLoadTask<Object> {
    public final LifecycleOwner owner;

    public NoopTask(LifecycleOwner lifecycleOwner) {
        this.owner = lifecycleOwner;
    }

    /**
     * Does no work; the result is always null.
     */
    @Override
    public final Object execute() {
        return null;
    }
}
