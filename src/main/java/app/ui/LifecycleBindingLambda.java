/*
 * Captures two keys, a LifecycleOwner and an effect callback, and replays
 * LifecycleEffects.BindLifecycle with them whenever it is invoked with a composer and an Integer.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleBindingLambda implements Function2 {
    public final Function1 effect;
    public final LifecycleOwner lifecycleOwner;
    public final int changed;
    public final int defaults;
    public final Object key1;
    public final Object key2;

    public LifecycleBindingLambda(Object obj, Object obj2, LifecycleOwner lifecycleOwner, Function1 effect, int i, int i2) {
        this.key1 = obj;
        this.key2 = obj2;
        this.lifecycleOwner = lifecycleOwner;
        this.effect = effect;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object composer2, Object obj2) {
        ((Integer) obj2).intValue();
        // The keys and owner are forwarded exactly as they were captured. changed is ORed with 1
        // before updateChangedFlags, and defaults is passed raw.
        LifecycleEffects.BindLifecycle(this.key1, this.key2, this.lifecycleOwner, this.effect, (Composer) composer2, BitFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
