/*
 * Adapts an upstream flow by collecting it through an AsyncTaskFlowCollector that wraps the
 * downstream sink, the payload and a fixed selector number picked by id. The five ids differ only
 * in the type the payload is cast to and the selector passed. The payload must have the type its
 * id expects or the cast throws. The result is the coroutine suspension marker when upstream
 * suspends and Unit otherwise.
 */
package app.ui;

import Y.AsyncTaskFlowCollector;

import com.ss.android.ugc.aweme.aigc.asynctask.AIGCPushMessage;
import com.ss.android.ugc.gamora.editorpro.asyncedit.AsyncTasksPanelViewModel;

import kotlin.Unit;

public class ForwardingFlow implements FlowSource3 {

    public final int id;//定位
    /**
     * Must implement FlowSource3, since every branch casts it before collecting.
     */
    public Object upstream;//上游
    public Object payload;//载荷

    public ForwardingFlow(Object upstream, Object payload, int id) {
        this.id = id;
        this.upstream = upstream;
        this.payload = payload;
    }

    @Override
    public final Object collect(FlowSink flowCollector, SuspendCallback continuation) {
        switch (id) {
            case 0:
                return collectAiLive(this, flowCollector, continuation);
            case 1:
                return collectAsyncTasks(this, flowCollector, continuation);
            case 2:
                return collectAigcPush(this, flowCollector, continuation);
            case 3:
                return collectLayoutMode(this, flowCollector, continuation);
            case 4:
                return collectLocalVideo(this, flowCollector, continuation);
        }
        // Reached only for ids outside 0 to 4, and upstream is then never collected.
        return null;
    }

    public static final Object collectAiLive(ForwardingFlow o, FlowSink flowCollector, SuspendCallback continuation) {//0
        // The caller's continuation is passed straight through, so upstream can suspend this call.
        // A new wrapper collector is built on every collect.
        Object result = ((FlowSource3) o.upstream).collect(new AsyncTaskFlowCollector(flowCollector, (AiLiveTaskHandler)o.payload, 6), continuation);
        // 挂起时原样返回挂起标记，否则返回Unit
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectAsyncTasks(ForwardingFlow o, FlowSink flowCollector, SuspendCallback continuation) {//1
        Object result = ((FlowSource3) o.upstream).collect(new AsyncTaskFlowCollector(flowCollector, (AsyncTasksPanelViewModel)o.payload, 9), continuation);
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectAigcPush(ForwardingFlow o, FlowSink flowCollector, SuspendCallback continuation) {//2
        Object result = ((FlowSource3) o.upstream).collect(new AsyncTaskFlowCollector(flowCollector, (AIGCPushMessage)o.payload, 10), continuation);
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectLayoutMode(ForwardingFlow o, FlowSink flowCollector, SuspendCallback continuation) {//3
        Object result = ((FlowSource3) o.upstream).collect(new AsyncTaskFlowCollector(flowCollector, (LayoutModeUploadFrameTask)o.payload, 11), continuation);
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }

    public static final Object collectLocalVideo(ForwardingFlow o, FlowSink flowCollector, SuspendCallback continuation) {//4
        // Example: id 4 casts the payload to LocalVideoUploadFrameTask and passes selector 13 to
        // the wrapper.
        Object result = ((FlowSource3) o.upstream).collect(new AsyncTaskFlowCollector(flowCollector, (LocalVideoUploadFrameTask)o.payload, 13), continuation);
        return result == CoroutineIntrinsics.getCoroutineSuspended() ? result : Unit.INSTANCE;
    }
}
