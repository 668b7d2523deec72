/*
 * Implements ComponentHost with no behaviour: both lookups return null, and the lifecycle and
 * dialog listener setters ignore their arguments, so callers must cope with null results.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EmptyComponentHost implements ComponentHost {
    @Override
    public Object getComponent(ConstantHolder holder) {
        return null;
    }

    @Override
    public void bindLifecycle(LifecycleOwner owner) {
    }

    @Override
    public <T extends ModuleBase<?, ?>> T getModule(Class<T> type) {
        return null;
    }

    @Override
    public void setDialogListener(Function1<? super DialogEventListener, Unit> listener) {
    }
}
