/*
 * Launches, in the LifecycleOwner's lifecycleScope, a FlowCollectInCoroutine built from the owner,
 * the FlowSource and the collector function, and returns the launched Job without waiting.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.functions.Function2;

public final class LifecycleFlowExtKt {
    public static final Job collectInLifecycle(FlowSource flowSource, LifecycleOwner lifecycleOwner, Function2 function2) {
        return CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, null, new FlowCollectInCoroutine(lifecycleOwner, flowSource, function2, null), 3);
    }
}
