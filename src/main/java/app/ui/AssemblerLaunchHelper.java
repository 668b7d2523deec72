/*
 * Starts a coroutine in the host's lifecycle scope, on the context held by
 * FragmentUtils.SINGLETON, that runs LazyAssembleContinuation with the given flow, host, string
 * and assembler callback.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class AssemblerLaunchHelper {
    public static final void launchWithLifecycle(AssemHost assemHost, Flow<Boolean> flow, String str, Function1<? super Assembler, Unit> function1) {
        CoroutineLauncher.launch$default(LifecycleOwnerKt.getLifecycleScope(assemHost), (CoroutineContext) FragmentUtils.SINGLETON.getValue(), null, new LazyAssembleContinuation(flow, assemHost, str, function1, null), 2);
    }
}
