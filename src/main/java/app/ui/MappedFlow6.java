/*
 * Flow that, on collection, runs its upstream with the downstream collector wrapped together with
 * transform in a TransformCollector; the constructor takes transform before upstream.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02bo;
import X._02e8;
import X._03KS;
import X._07td;

public final class MappedFlow6 implements _02bo<Object> {

    public final _02bo upstream;
    public final Function2 transform;

    public MappedFlow6(Function2 transform, _02bo upstream) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public Object collect(_02e8 collector, _03KS continuation) {
        Object result = upstream.collect(new TransformCollector<>(transform, collector), continuation);
        // A suspended collection hands its marker back to the caller.
        if (result == _07td.LJFF()) return result;
        // Upstream finished without suspending, so collection completes with Unit.
        return Unit.INSTANCE;
    }
}
