/*
 * Deferred task that, when invoked, runs one ProcessorSlot with the chain's context. It hands the
 * slot a SlotResultCallback built from the captured values: the chain, hold flag, fallback chain,
 * listener and fallback flags, the queued slot and processor pairs, the request and the next slot.
 * It keeps no other state and returns Unit, so any outcome is delivered through the
 * SlotResultCallback.
 */
package app.ui;

import java.util.LinkedList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 在处理槽上执行处理链，结果交给 SlotResultCallback
public final class ProcessorTask2 extends LambdaBase implements Function0 {
    public final ProcessorSlot slot;

    public final ResourceProcessChain chain;

    public final boolean holdRef;

    public final ResourceProcessChain fallbackChain;

    public final boolean skipListeners;

    public final boolean isFallback;

    /**
     * The list is handed to SlotResultCallback as the same object; nothing here copies it.
     */
    public final LinkedList<Pair<ProcessorSlot, ResourceProcessor<?, ?>>> pipelineSteps;

    public final GeckoRequest request;

    public final ProcessorSlot nextSlot;

    public ProcessorTask2(ProcessorSlot processorSlot, ResourceProcessChain chain, boolean holdRef, ResourceProcessChain fallbackChain, boolean skipListeners, boolean isFallback, LinkedList<Pair<ProcessorSlot, ResourceProcessor<?, ?>>> linkedList, GeckoRequest request, ProcessorSlot nextSlot) {
        super(0);
        this.slot = processorSlot;
        this.chain = chain;
        this.holdRef = holdRef;
        this.fallbackChain = fallbackChain;
        this.skipListeners = skipListeners;
        this.isFallback = isFallback;
        this.pipelineSteps = linkedList;
        this.request = request;
        this.nextSlot = nextSlot;
    }

    @Override
    public final Object invoke() {
        ProcessorSlot processorSlot = this.slot;
        ResourceProcessChain resourceProcessChain = this.chain;
        boolean hold = this.holdRef;
        ResourceProcessChain fallback = this.fallbackChain;
        boolean skip = this.skipListeners;
        boolean fallbackFlag = this.isFallback;
        LinkedList linkedList = this.pipelineSteps;
        GeckoRequest param = this.request;
        ProcessorSlot processorSlot2 = this.nextSlot;
        // Each invocation builds a new SlotResultCallback around the same captured values.
        processorSlot.execute(resourceProcessChain.context, new SlotResultCallback(resourceProcessChain, hold, fallback, skip, fallbackFlag, linkedList, param, processorSlot2));
        return Unit.INSTANCE;
    }
}
