/*
 * One-argument function that forwards its argument to a wrapped callback and always returns Unit.
 * A null callback makes invoke a no-op that still returns Unit.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SparkCallbackInvoker extends Lambda implements Function1 {
    public final Function1<SparkContext, Unit> callback;
    public SparkCallbackInvoker(Function1<? super SparkContext, Unit> function1) {
        super(1);
        // The cast only narrows the wildcard type so invoke can pass its Object argument on; the
        // stored reference is the one given.
        this.callback = (Function1<SparkContext, Unit>) function1;
    }
    @Override
    public final Object invoke(Object obj) {
        Function1<SparkContext, Unit> function1 = this.callback;
        if (function1 != null) {
            ((Function1) function1).invoke(obj);
        }
        return Unit.INSTANCE;
    }
}
