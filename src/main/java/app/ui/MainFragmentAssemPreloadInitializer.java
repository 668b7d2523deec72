/*
 * Assembler callback that registers the main-fragment assems against the owning preload task. The
 * task runs it when the preload starts.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainFragmentAssemPreloadInitializer extends LambdaBase implements Function1 {
    public final MainFragmentAssemPreloadTask preloadTask;

    public MainFragmentAssemPreloadInitializer(MainFragmentAssemPreloadTask task) {
        this.preloadTask = task;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        // Passes the task as the target, through the same registration call the refactor path in
        // MainFragmentAssemInitializer makes with a fragment.
        MainAssemBootstrap.registerAssems(assembler, this.preloadTask);
        return Unit.INSTANCE;
    }
}
