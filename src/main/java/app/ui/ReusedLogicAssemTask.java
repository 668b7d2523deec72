/*
 * Runnable that attaches a ReusedUIAssem to an Assembler, passing a ParamsBuilderFunction built
 * from the stored builder so each request gets a freshly configured ReusedAssemBinding. The work
 * is bracketed by TraceLogger begin and end, and a Throwable is rethrown unless
 * DispatcherRegistry2.shouldIgnore accepts it.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.reused.ReusedAssem;
import com.bytedance.assem.arch.reused.ReusedUIAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReusedLogicAssemTask implements Runnable {
    public final Assembler assembler;
    /**
     * Typed as ReusedAssem, though the constructor only accepts a ReusedUIAssem.
     */
    public final ReusedAssem assem;
    public final Function1<ReusedAssemBinding, Unit> builder;

    @Override
    public final void run() {
        TraceLogger.begin("Assembler@49f9.reusedLogicAssem$1");
        try {
            this.assembler.attachReusedAssem(this.assem, new ParamsBuilderFunction(this.builder));
        } catch (Throwable th) {
            if (!DispatcherRegistry2.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("Assembler@49f9.reusedLogicAssem$1");
    }

    public ReusedLogicAssemTask(Assembler assembler, ReusedUIAssem reusedUIAssem, Function1 function1) {
        this.assembler = assembler;
        this.assem = reusedUIAssem;
        this.builder = function1;
    }
}
