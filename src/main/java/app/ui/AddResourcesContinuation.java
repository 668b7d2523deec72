/*
 * Coroutine body that adds a batch of preload resources to an ImagePreloadManager. Each resource
 * whose id is not yet a key in the manager's resourceMap is offered to the manager's queue, and a
 * scheduling pass follows. create rebuilds the lambda with the same captured list and manager for
 * a new continuation. invoke builds one and runs its body straight through, because the body never
 * suspends.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.controller.preload.IMImagePreloader$addResources$1", f = "IMImagePreloader.kt", l = {}, m = "invokeSuspend")
public final class AddResourcesContinuation extends SuspendLambda implements Function2 {
    public final List<IMImagePreloadResource> $resources;
    public final ImagePreloadManager this$0;

    public AddResourcesContinuation(List<IMImagePreloadResource> list, ImagePreloadManager imagePreloadManager, Continuation<? super AddResourcesContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$resources = list;
        this.this$0 = imagePreloadManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddResourcesContinuation(this.$resources, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTracer.begin("IMImagePreloader@b523.addResources$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A resumption carrying a failure is rethrown here, before the queue is touched.
        ResultUtils.throwOnFailure(obj);
        // Only queue resources that are not already known.
        for (IMImagePreloadResource iMImagePreloadResource : this.$resources) {
            // The check looks only at resourceMap, not at the queue, so the queue itself is never
            // searched for an entry with the same id.
            if (!this.this$0.resourceMap.containsKey(iMImagePreloadResource.resourceId)) {
                this.this$0.queue.offer(iMImagePreloadResource);
                // schedule runs once for each resource queued, not once per batch.
                this.this$0.schedule();
            }
        }
        Unit unit = Unit.INSTANCE;
        MethodTracer.end("IMImagePreloader@b523.addResources$1");
        return unit;
    }
}
