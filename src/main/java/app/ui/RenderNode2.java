/*
 * Base class for one step in a chain of render steps that share a context object. A subclass does
 * its work in execute and ends by calling complete or fail. The finished flag makes the first of
 * those calls win and turns later ones into no-ops. Completion runs onComplete and then starts
 * nextNode, while failure only reports through onError and stops the chain.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class RenderNode2<T extends GiftMarkerB> implements RenderNodeApi<T> {
    public Function0<Unit> onCancel;
    public Function0<Unit> onComplete;
    public Function2<? super Integer, ? super String, Unit> onError;
    public T nodeContext;
    public boolean finished;
    public RenderNode2<T> nextNode;

    public abstract void execute(T t);

    public final void complete() {
        if (!finished) {
            finished = true;
            Function0<Unit> function0 = onComplete;
            if (function0 != null) {
                function0.invoke();
            }
            // The next node runs synchronously inside this call, so its nodeContext must already
            // be set.
            RenderNode2<T> next = nextNode;
            if (next != null) {
                next.run();
            }
        }
    }

    public final void fail(int i, String str) {
        if (!finished) {
            finished = true;
            Function2<? super Integer, ? super String, Unit> function2 = onError;
            if (function2 != null) {
                function2.invoke(Integer.valueOf(i), str);
            }
        }
    }

    /**
     * Calling run before nodeContext is assigned throws IllegalArgumentException instead of
     * executing.
     */
    public final void run() {
        T context = this.nodeContext;
        if (context != null) {
            execute(context);
            return;
        }
        throw new IllegalArgumentException("node context is null");
    }
}
