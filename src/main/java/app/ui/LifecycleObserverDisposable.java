package app.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Ties an observer's removal to a disposal callback.
 */
public final class LifecycleObserverDisposable implements Disposable5 {
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;
    public final Function0 onDispose;

    public LifecycleObserverDisposable(LifecycleOwner owner, LifecycleEventObserver observer, Function0 onDispose) {
        this.owner = owner;
        this.observer = observer;
        this.onDispose = onDispose;
    }

    @Override
    public void dispose() {
        // The observer is detached before onDispose runs. Nothing guards against repeat calls, so
        // each dispose call repeats both steps.
        owner.getLifecycle().removeObserver(observer);
        onDispose.invoke();
    }
}
