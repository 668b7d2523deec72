/*
 * Acts as a flow source that passes collection on to an upstream source. It wraps the downstream
 * collector in an EditBannerEmitter, together with the receiver and a code from 0 to 4 that
 * matches the type. The five variants differ only in the class the receiver is cast to and that
 * code. Each follows the coroutine suspension convention: the suspended marker is passed back so
 * the caller resumes later, and any other upstream result is replaced by Unit.
 */
package app.ui;

import Y.EditBannerEmitter;

import com.ss.android.ugc.aweme.aigc.asynctask.tasks.workflowmanager.infra.AIGCArchWorkflowManagerImpl;

import kotlin.Unit;

public class FlowCollectDispatcher implements FlowSource {
    /**
     * Chosen at construction, it picks the collect variant, and each variant hands the emitter the
     * same value as a literal; any other value makes collect return null without touching
     * upstream.
     */
    public final int type;
    public Object upstream;
    /**
     * Cast to WorkflowTaskObserver for types 0 and 1, WorkflowStateObserver for 2 and
     * AIGCArchWorkflowManagerImpl for 3 and 4; a mismatched receiver throws ClassCastException
     * when collection starts.
     */
    public Object receiver;

    public FlowCollectDispatcher(Object upstream, Object receiver, int type) {
        this.type = type;
        this.upstream = upstream;
        this.receiver = receiver;
    }

    public static final Object collectTaskUpdates(FlowCollectDispatcher flowCollectDispatcher, EmissionCollector emissionCollector, ContinuationHandle continuation) {
        Object collect = ((FlowSource) flowCollectDispatcher.upstream).collect(new EditBannerEmitter(emissionCollector, (WorkflowTaskObserver) flowCollectDispatcher.receiver, 0), continuation);
        // Compared by identity: the marker means collection suspended and must be returned as is,
        // and anything else means it finished, reported as Unit.
        if (collect == CoroutineIntrinsics.getSuspendedMarker()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collectTaskResults(FlowCollectDispatcher flowCollectDispatcher, EmissionCollector emissionCollector, ContinuationHandle continuation) {
        Object collect = ((FlowSource) flowCollectDispatcher.upstream).collect(new EditBannerEmitter(emissionCollector, (WorkflowTaskObserver) flowCollectDispatcher.receiver, 1), continuation);
        if (collect == CoroutineIntrinsics.getSuspendedMarker()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collectStateUpdates(FlowCollectDispatcher flowCollectDispatcher, EmissionCollector emissionCollector, ContinuationHandle continuation) {
        // The only variant whose receiver is a WorkflowStateObserver; the emitter receives code 2.
        Object collect = ((FlowSource) flowCollectDispatcher.upstream).collect(new EditBannerEmitter(emissionCollector, (WorkflowStateObserver) flowCollectDispatcher.receiver, 2), continuation);
        if (collect == CoroutineIntrinsics.getSuspendedMarker()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collectWorkflowUpdates(FlowCollectDispatcher flowCollectDispatcher, EmissionCollector emissionCollector, ContinuationHandle continuation) {
        Object collect = ((FlowSource) flowCollectDispatcher.upstream).collect(new EditBannerEmitter(emissionCollector, (AIGCArchWorkflowManagerImpl) flowCollectDispatcher.receiver, 3), continuation);
        if (collect == CoroutineIntrinsics.getSuspendedMarker()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    public static final Object collectWorkflowResults(FlowCollectDispatcher flowCollectDispatcher, EmissionCollector emissionCollector, ContinuationHandle continuation) {
        Object collect = ((FlowSource) flowCollectDispatcher.upstream).collect(new EditBannerEmitter(emissionCollector, (AIGCArchWorkflowManagerImpl) flowCollectDispatcher.receiver, 4), continuation);
        if (collect == CoroutineIntrinsics.getSuspendedMarker()) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object collect(EmissionCollector emissionCollector, ContinuationHandle continuation) {
        switch (this.type) {
            case 0:
                return collectTaskUpdates(this, emissionCollector, continuation);
            case 1:
                return collectTaskResults(this, emissionCollector, continuation);
            case 2:
                return collectStateUpdates(this, emissionCollector, continuation);
            case 3:
                return collectWorkflowUpdates(this, emissionCollector, continuation);
            case 4:
                return collectWorkflowResults(this, emissionCollector, continuation);
            default:
                return null;
        }
    }
}
