/*
 * Task posted by SafeLazyLoadTrigger that applies each collected host to the pending target's lazy
 * scope. It handles each host that is a ReusedAssem and that the supervisor accepts: it may log
 * it, records it on the triggering assem's item holder with the stored timestamp, and reports it
 * through onAssemApplied. Once the whole list is processed, the optional completion callback runs
 * whether or not anything was applied.
 */
package app.ui;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyLoadDispatchTask extends Lambda implements Function0 {
    public final Function0<Unit> $callback;
    public final ReusedAssem $this_safeTriggerAssemLazyLoadWithCallback;
    public final long $timestamp;
    public final List<AssemHost> $toLoad;
    public final LazyLoadTarget $todoTarget;
    public final AssemSupervisor $vm;

    public LazyLoadDispatchTask(List list, AssemSupervisor assemSupervisor, LazyLoadTarget lazyLoadTarget, ReusedAssem reusedAssem, long j, Function0 function0) {
        super(0);
        this.$toLoad = list;
        this.$vm = assemSupervisor;
        this.$todoTarget = lazyLoadTarget;
        this.$this_safeTriggerAssemLazyLoadWithCallback = reusedAssem;
        this.$timestamp = j;
        this.$callback = function0;
    }

    @Override
    public final Object invoke() {
        List<AssemHost> list = this.$toLoad;
        AssemSupervisor assemSupervisor = this.$vm;
        ReusedAssem reusedAssem = this.$this_safeTriggerAssemLazyLoadWithCallback;
        long j = this.$timestamp;
        for (AssemHost assemHost : list) {
            if ((assemHost instanceof ReusedAssem) && assemSupervisor.applyAssem(assemHost, this.$todoTarget.getLazyTarget())) {
                StringBuilder newBuilder;
                // Logging happens only for assem classes listed in lazyLoadTypes. Any Throwable
                // thrown while building or writing the message is swallowed, so logging cannot
                // interrupt the loop.
                if (ExecutorProvider2.lazyLoadTypes.contains(Reflection.getOrCreateKotlinClass(assemHost.getClass()))) {
                    try {
                        ErrorLogger3 logger = ExecutorProvider2.logger;
                        if (logger != null) {
                            newBuilder = StringBuilderUtils.newBuilder();
                            newBuilder.append("checkAndTriggerLazyLoad from ");
                            newBuilder.append(reusedAssem);
                            newBuilder.append(", assem: ");
                            newBuilder.append(assemHost);
                            newBuilder.append(", proxy: ");
                            newBuilder.append(reusedAssem.itemHolder);
                            newBuilder.append(", item: ");
                            ItemHolder5 itemHolder = reusedAssem.itemHolder;
                            newBuilder.append(itemHolder != null ? itemHolder.item : null);
                            String message = StringBuilderUtils.build(newBuilder);
                            int logLevel = AssemLogConfig.level;
                            logger.log("AssemList", message);
                        }
                    } catch (Throwable unused) {
                    }
                }
                ItemHolder5 itemHolder2 = reusedAssem.itemHolder;
                if (itemHolder2 != null) {
                    itemHolder2.recordAssem((ReusedAssem) assemHost, j);
                }
                assemSupervisor.onAssemApplied(assemHost);
            }
        }
        // The callback runs once after the loop, even for an empty list, on the thread running
        // this task.
        Function0<Unit> function0 = this.$callback;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
