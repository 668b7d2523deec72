/*
 * Deferred task that detaches a list of reused assems through a supervisor. Unless the owning
 * assem's lifecycle is destroyed, each assem in $willRemoves goes to applyAssem with a null
 * target. Each one the supervisor reports as applied is then recorded on the owner's item holder.
 */
package app.ui;

import com.bytedance.assem.arch.core.AssemSupervisor;
import com.bytedance.assem.arch.reused.ReusedAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DetachAssemTask extends Lambda implements Function0 {
    public final BaseReusedAssemFactory<?> $info;
    public final ReusedAssem $this_detachAssems;
    public final AssemSupervisor $vm;
    public final List<ReusedAssem<?>> $willRemoves;

    public DetachAssemTask(ReusedAssem reusedAssem, List list, AssemSupervisor assemSupervisor, BaseReusedAssemFactory baseReusedAssemFactory) {
        super(0);
        this.$this_detachAssems = reusedAssem;
        this.$willRemoves = list;
        this.$vm = assemSupervisor;
        this.$info = baseReusedAssemFactory;
    }

    @Override
    public final Object invoke() {
        // A destroyed owner skips the whole loop, but the task still returns Unit normally.
        if (!LifecycleUtil.isDestroyed(this.$this_detachAssems.getLifecycle())) {
            for (ReusedAssem<?> reusedAssem : this.$willRemoves) {
                AssemSupervisor assemSupervisor = this.$vm;
                if (assemSupervisor.applyAssem(reusedAssem, null)) {
                    ItemHolder5 itemHolder = this.$this_detachAssems.itemHolder;
                    if (itemHolder != null) {
                        // The holder's own currentTimestamp is used, not a timestamp stored in the
                        // task, and with no holder nothing is recorded.
                        itemHolder.recordAssem(reusedAssem, itemHolder.currentTimestamp);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
