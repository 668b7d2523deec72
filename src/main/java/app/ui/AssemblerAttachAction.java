/*
 * Kotlin no-argument action built with a lifecycle owner, an assembler and an activity; each
 * invoke attaches a newly built initializer to the assembler and returns Unit.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Attaches a {@code MainActivityPreloadInitializer} for the captured activity to the assembler
 * under the given lifecycle owner.
 */
public final class AssemblerAttachAction extends Lambda implements Function0 {
    public final Assembler assembler;
    public final LifecycleOwner owner;
    public final MainActivity activity;

    public AssemblerAttachAction(LifecycleOwner owner, Assembler assembler, MainActivity activity) {
        super(0);
        this.assembler = assembler;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        assembler.attach(owner, new MainActivityPreloadInitializer(activity));
        // Unit is returned because Function0 must hand a value back to its Kotlin caller.
        return Unit.INSTANCE;
    }
}
