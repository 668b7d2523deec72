/*
 * Flow collector that passes each emitted value, cast to FetchResult3, to the operator's
 * handleResult. The request, load type and load request fixed at construction go along with each
 * value.
 */
package app.ui;

import android.content.Context;

import kotlin.Unit;

/**
 * Collects fetch results and passes each one to the operator's result handler.
 */
public final class ResultCollector2<T> implements ValueCollector {
    public final MixMallDataOperator operator;
    public final MixMallRequest request;
    public final LoadType7 loadType;
    public final LoadRequest2 loadRequest;

    public ResultCollector2(MixMallDataOperator operator, Context context, MixMallRequest request, LoadType7 loadType, LoadRequest2 loadRequest) {
        this.operator = operator;
        this.request = request;
        this.loadType = loadType;
        this.loadRequest = loadRequest;
    }

    @Override
    public final Object emit(Object result, CoroutineContinuation continuation) {
        // handleResult is called directly and Unit is returned, so emit finishes without
        // suspending. A value that is not a FetchResult3 fails the cast.
        this.operator.handleResult(this.request, this.loadType, this.loadRequest, (FetchResult3) result);
        return Unit.INSTANCE;
    }
}
