/*
 * Assembler callback for a main fragment. It binds the fragment together with its bundle
 * arguments, then attaches its assems by one of two paths chosen by a refactor switch. It can also
 * schedule a delayed runnable that carries the assembler and the fragment.
 */
package app.ui;

import Y.ARunnableS91S0200000_25;

import android.os.Bundle;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.main.MainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MainFragmentAssemInitializer extends LambdaBase implements Function1 {
    public final MainFragment fragment;
    public final Bundle bundle;

    public MainFragmentAssemInitializer(MainFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        // Binding happens on both paths, before any assem is registered or applied.
        assembler.bindFragment(this.fragment, new BundleArgsBinder(this.bundle));

        // With the refactor switch on, the trace name is set and the assems are registered and
        // assembled directly on the fragment. With it off, the shared fragment preload task is
        // created if absent and applied to the fragment.
        if (MainContainerPreloadRefactorHolder.isEnabled()) {
            MainActivityAssemKt.setAttachTraceName("Main-Fragment-Preload-Assem-V2", assembler, this.fragment);
            MainAssemBootstrap.registerAssems(assembler, this.fragment);
            MainActivityAssemKt.assembleFragmentAssem(assembler, this.fragment);
        } else {
            MainFragmentAssemPreloadTask task = MainFragmentAssemPreloadTask.instance;
            if (task == null) {
                task = new MainFragmentAssemPreloadTask();
            }
            MainFragmentAssemPreloadTask.instance = task;
            task.applyTo(this.fragment);
        }

        final MainFragment f = this.fragment;
        Boolean delayed = (Boolean) FeatureFlags17.delayedAssemEnabled.getValue();
        if (delayed.booleanValue()) {
            // The delay is read only when the delayed switch is on. It is converted to a long and
            // passed to the delayed executor, with false as the last argument.
            long delay = ((Number) FeatureFlags17.delayedAssemDelay.getValue()).longValue();
            DelayedExecutor.runDelayed(delay, new ARunnableS91S0200000_25(assembler, f, 33), false);
        }

        return Unit.INSTANCE;
    }
}
