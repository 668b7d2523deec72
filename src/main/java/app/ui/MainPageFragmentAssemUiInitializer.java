/*
 * Assembler callback that registers the main-page UI assems against the owning UI preload task,
 * through the page fragment's shared registry.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.main.MainPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainPageFragmentAssemUiInitializer extends LambdaBase implements Function1 {
    public final MainPageFragmentAssemUiPreloadTask preloadTask;

    public MainPageFragmentAssemUiInitializer(MainPageFragmentAssemUiPreloadTask task) {
        this.preloadTask = task;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        MainPageAssemRegistry registry = MainPageFragment.assemRegistry;
        MainPageFragmentAssemUiPreloadTask task = this.preloadTask;
        // getClass acts as a null check: a null registry throws a NullPointerException before the
        // static UI registration call runs.
        registry.getClass();
        MainPageAssemRegistry.registerUiAssems(assembler, task);
        return Unit.INSTANCE;
    }
}
