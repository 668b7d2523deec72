/*
 * Function0 that runs the assembler's RF2 step for the lifecycle owner, passing an ItemSetterB
 * bound to the captured holder, and returns the elapsed wall-clock milliseconds.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.core.Assembler;

import kotlin.jvm.functions.Function0;

public final class AssemblerTimedAttach extends LambdaBase implements Function0 {
    public final Assembler assembler;
    public final LifecycleOwner owner;
    public final AssemContextHolder holder;

    public AssemblerTimedAttach(Assembler assembler, LifecycleOwner owner, AssemContextHolder assemContextHolder) {
        super(0);
        this.assembler = assembler;
        this.owner = owner;
        this.holder = assemContextHolder;
    }

    @Override
    public final Object invoke() {
        // The returned Long is end minus start, so a call that takes 12 ms returns 12.
        long start = System.currentTimeMillis();
        assembler.RF2(owner, new ItemSetterB(holder));
        return System.currentTimeMillis() - start;
    }
}
