/*
 * Callback run when a processor step finishes. It stores the step's result on the chain and merges
 * resource info with the earlier result. It then either ends the chain through the callback or
 * runs the remaining processors.
 */
package app.ui;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResolveContinuation2 extends LambdaBase implements Function2<Boolean, ResourceResult, Unit> {
    public final ResourceProcessChain chain;
    public final Function1<ResourceResult, Unit> callback;
    public final ResourceResult result;
    public final ProcessorSlot slot;
    public final ParamBundle bundle;
    public final BooleanHolder holder;
    public final boolean reuse;
    public final LinkedList<Pair<ProcessorSlot, ResourceProcessor<?, ?>>> queue;

    @SuppressWarnings("unchecked")
    public ResolveContinuation2(ResourceProcessChain chain, ResourceResult resourceResult, ProcessorSlot slot, LinkedList<Pair<ProcessorSlot, ResourceProcessor<?, ?>>> linkedList, Function1<? super ResourceResult, Unit> callback, ParamBundle bundle, boolean reuse, BooleanHolder holder) {
        super(2);
        this.chain = chain;
        this.result = resourceResult;
        this.slot = slot;
        this.queue = linkedList;
        this.callback = (Function1<ResourceResult, Unit>) callback;
        this.bundle = bundle;
        this.reuse = reuse;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Boolean bool, ResourceResult x) {
        boolean booleanValue = bool;
        // holdRef always receives the raw result, before any merging.
        this.chain.holdRef = x;
        ResourceInfo4 resourceInfo4 = this.result.info;
        if (x == null) {
            // A null result still carries earlier info forward as a result with no ref, when there
            // is info to carry.
            x = resourceInfo4 == null ? null : new ResourceResult(null, resourceInfo4);
        } else {
            ResourceInfo4 resourceInfo42 = x.info;
            // Info is merged only when both sides exist and differ. Otherwise the shared info or
            // the non-null one is kept.
            if (resourceInfo4 == null || resourceInfo4 == resourceInfo42) {
                resourceInfo4 = resourceInfo42;
            } else {
                if (resourceInfo42 != null) {
                    resourceInfo4 = new MergedResourceInfo(resourceInfo4, resourceInfo42);
                }
            }
            x.info = resourceInfo4;
        }
        // With no ref the chain cannot continue. The current slot and every queued slot are
        // invalidated, load mode resets to NORMAL, and the caller gets the result, which may hold
        // only info.
        if ((x != null ? x.ref : null) == null) {
            this.slot.invalidate(true);
            Iterator<Pair<ProcessorSlot, ResourceProcessor<?, ?>>> it = this.queue.iterator();
            while (it.hasNext()) {
                it.next().getFirst().invalidate(true);
            }
            this.chain.chainState.loadMode = LoadMode.NORMAL;
            this.callback.invoke(x);
        } else {
            // Reuse continues only when both the constructor flag and the holder's current element
            // are true.
            this.chain.runProcessors(this.bundle, booleanValue, this.slot, x, this.reuse && this.holder.element, this.holder.element, this.queue, this.callback);
        }
        return Unit.INSTANCE;
    }
}
