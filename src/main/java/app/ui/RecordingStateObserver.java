/*
 * Watches a boolean recording flag. When it turns false, it launches CountdownCreateContinuation
 * in the component's lifecycle scope, then detaches the timer view's countdown listener and
 * releases the component.
 */
package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

public final class RecordingStateObserver<T> implements ValueObserver {
    public final SlowMotionRecordingTimeComponent component;

    @Override
    public final void onChanged(Object value) {
        // Unboxing throws on a null value; a true value does nothing.
        if (!(Boolean) value) {
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(component);
            CoroutineDispatcherBase dispatcher = CoroutineDispatchers.main;
            CoroutineLauncher.launch(lifecycleScope, MainDispatcherHolder.dispatcher, null, new CountdownCreateContinuation(component, null), 2);
            // The listener is removed before release so the timer no longer reports to this
            // component.
            component.getTimerView().setCountdownListener(null);
            component.release();
        }
    }

    public RecordingStateObserver(SlowMotionRecordingTimeComponent component) {
        this.component = component;
    }
}
