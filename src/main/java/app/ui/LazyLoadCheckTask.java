/*
 * Deferred check that applies one reused assem to its lazy target through the supervisor. On
 * success it records the assem on the item holder with the stored timestamp and then notifies the
 * supervisor.
 */
package app.ui;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyLoadCheckTask extends Lambda implements Function0 {
    public final ReusedAssem<?> $assem;
    public final ItemHolder5 $proxy;
    public final LazyLoadTarget $target;
    public final long $timestamp;
    public final AssemSupervisor $vm;

    public LazyLoadCheckTask(long j, AssemSupervisor assemSupervisor, LazyLoadTarget lazyLoadTarget, ValueHolder20 valueHolder20, ReusedAssem reusedAssem) {
        super(0);
        this.$vm = assemSupervisor;
        this.$assem = reusedAssem;
        this.$target = lazyLoadTarget;
        this.$proxy = valueHolder20;
        this.$timestamp = j;
    }

    @Override
    public final Object invoke() {
        AssemSupervisor assemSupervisor = this.$vm;
        ReusedAssem<?> reusedAssem = this.$assem;
        LazyLoadTarget lazyLoadTarget = this.$target;
        // A null target passes a null scope to applyAssem. When applyAssem returns false, nothing
        // is recorded or notified.
        if (assemSupervisor.applyAssem(reusedAssem, lazyLoadTarget != null ? lazyLoadTarget.getLazyTarget() : null)) {
            ItemHolder5 itemHolder = this.$proxy;
            // A missing holder only skips recording, and onAssemApplied still runs afterwards.
            if (itemHolder != null) {
                itemHolder.recordAssem(this.$assem, this.$timestamp);
            }
            this.$vm.onAssemApplied(this.$assem);
        }
        return Unit.INSTANCE;
    }
}
