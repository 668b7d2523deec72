/*
 * Contract for registering a callback that takes an int, tied to a LifecycleOwner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LifecycleIntCallbackRegistrar {
    void observeIntCallback(LifecycleOwner owner, Function1<? super Integer, Unit> cb);
}
