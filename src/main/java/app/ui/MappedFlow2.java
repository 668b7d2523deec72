/*
 * Wraps a source flow so that collecting it routes values through a PopupStateCollector built from
 * the downstream collector, the extra object and a tag fixed by kind. Kind 0 passes extra as a
 * Class with tag 3. Kind 1 passes it as the workflow manager with tag 4, and any other kind
 * returns null without collecting.
 */
package app.ui;

import Y.PopupStateCollector;

import com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AIGCArchWorkflowManagerImpl;

import kotlin.Unit;

public class MappedFlow2 implements FlowSource3 {
    
    public final int kind;
    public Object source;
    public Object extra;
    public MappedFlow2(Object source, Object clazz, int kind) {
        this.kind = kind;
        this.source = source;
        this.extra = clazz;
    }
    @Override
    public final Object collect(ValueCollector collector, SuspendContinuation continuation) {
        switch (kind) {
            case 0:
                return MappedFlow2.collectPopupState(this, collector, continuation);
            case 1:
                return MappedFlow2.collectWorkflowState(this, collector, continuation);
            default:
                break;
        }
        return null;
    }

    public static final Object collectPopupState(MappedFlow2 this$0, ValueCollector flowCollector, SuspendContinuation continuation) {
        Object collect2 = ((FlowSource3) this$0.source).collect(new PopupStateCollector(flowCollector, (Class)this$0.extra, 3), continuation);
        // A suspended source returns its marker so the caller suspends; otherwise collection has
        // finished and Unit is returned.
        return collect2 == SuspendIntrinsics.suspendedMarker() ? collect2 : Unit.INSTANCE;
    }

    public static final Object collectWorkflowState(MappedFlow2 this$0, ValueCollector flowCollector, SuspendContinuation continuation) {
        Object collect2 = ((FlowSource3) this$0.source).collect(new PopupStateCollector(flowCollector, (AIGCArchWorkflowManagerImpl) this$0.extra, 4), continuation);
        return collect2 == SuspendIntrinsics.suspendedMarker() ? collect2 : Unit.INSTANCE;
    }

}
