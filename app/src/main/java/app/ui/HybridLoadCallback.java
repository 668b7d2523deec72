/*
 * A one-argument callback that stores the SparkContext it receives in a shared reference holder
 * and returns Unit. The caller can then read the result from the holder after the call.
 */
package app.ui;

import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class HybridLoadCallback extends Lambda implements Function1 {
    public final Ref.ObjectRef<SparkContext> resultHolder;

    public HybridLoadCallback(Ref.ObjectRef<SparkContext> holder) {
        super(1);
        this.resultHolder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-SparkContext argument. A null argument is
        // stored as null.
        this.resultHolder.element = (SparkContext) obj;
        return Unit.INSTANCE;
    }
}
