/*
 * Declares what a UI component host must supply: lifecycle binding, component lookup by
 * ConstantHolder, dialog listener registration and typed module lookup.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ComponentHost {
    void bindLifecycle(LifecycleOwner owner);

    Object getComponent(ConstantHolder holder);

    void setDialogListener(Function1<? super DialogEventListener, Unit> listener);

    <T extends ModuleBase<?, ?>> T getModule(Class<T> type);
}
