/*
 * A two-argument callback that receives a success flag and an error. If the shared registry has
 * been closed, it reports false with no error. On success it runs onStart and then starts a memory
 * prefetch of the request, passing the context, the cancel callback, the registry and a wrapped
 * onResult. Otherwise it forwards false together with the given error.
 */
package app.ui;

import android.content.Context;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResultCallback2 extends LambdaBase implements Function2 {
    public final CloseableRegistry state;
    public final Function2<Boolean, Throwable, Unit> onResult;
    public final Function0<Unit> onStart;
    public final ImageRequest3 request;
    public final Context context;
    public final Function0<Unit> onCancel;

    public ResultCallback2(Context context, ImageRequest3 request, CloseableRegistry state, Function0 onStart, Function0 onCancel, Function2 function2) {
        super(2);
        this.state = state;
        this.onResult = function2;
        this.onStart = onStart;
        this.request = request;
        this.context = context;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxing throws if the first argument is null.
        boolean booleanValue = (Boolean) p1;
        // Checked before the flag, so a success that arrives after close() is still reported as
        // false.
        if (state.closed) {
            onResult.invoke(Boolean.FALSE, null);
        } else if (booleanValue) {
            onStart.invoke();
            Executor executor = MemoryPrefetcher.prefetchExecutor;
            // onStart has already run when the prefetch starts; the final result reaches onResult
            // only through the wrapper.
            MemoryPrefetcher.prefetchMemory(request, context, onCancel, state, new OspLambdaCallback(onResult, 29));
        } else {
            ((Function2)onResult).invoke(Boolean.FALSE, p2);
        }
        return Unit.INSTANCE;
    }
}
