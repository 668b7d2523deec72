/*
 * Runs the observer registration only while the context's lifecycle is still alive. If the
 * lifecycle is already destroyed, it passes the id and context straight to MemoryManager.LJIIJJI
 * instead. The context must be a LifecycleOwner, or the cast throws ClassCastException.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.nita.memory.MemoryManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleRegistrar extends LambdaBase implements Function0 {
    public final LifecycleObserver observer;
    public final int id;
    public final Context context;
    public final PreloadItem6 item;

    public LifecycleRegistrar(GenericLifecycleObserver observer, int id, Context context, PreloadItem6 item) {
        super(0);
        this.observer = observer;
        this.id = id;
        this.context = context;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // DESTROYED is the lowest Lifecycle.State, so a result above zero covers INITIALIZED
        // through RESUMED.
        if (((LifecycleOwner) context).getLifecycle().getCurrentState().compareTo(Lifecycle.State.DESTROYED) > 0) {
            ((LifecycleOwner) context).getLifecycle().addObserver(observer);
        } else {
            int i2 = this.id;
            Context context = this.context;

            MemoryManager.LJIIJJI(i2, context);
        }
        return Unit.INSTANCE;
    }
}
