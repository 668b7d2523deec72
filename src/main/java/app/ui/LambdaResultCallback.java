/*
 * Adapts four Kotlin function values to the LoadResultCallback interface for IMContact lists. Each
 * interface method forwards its arguments to exactly one lambda, boxing the hasMore flag as a
 * Boolean. No lambda is null-checked, so all four must be supplied.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaResultCallback implements LoadResultCallback<IMContact> {
    public final Function2<List<IMContact>, Boolean, Unit> onAppendResultLambda;
    public final Function1<Throwable, Unit> onAppendErrorLambda;
    public final Function1<Throwable, Unit> onErrorLambda;
    public final Function2<List<IMContact>, Boolean, Unit> onResultLambda;

    /**
     * The parameters come in a different order from the fields: the error lambdas come first, then
     * the results. Swapping two arguments of the same kind routes first-page events to the append
     * handler.
     */
    public LambdaResultCallback(Function1 onError, Function1 onAppendError,
            Function2 onResult, Function2 onAppendResult) {
        this.onResultLambda = onResult;
        this.onErrorLambda = onError;
        this.onAppendResultLambda = onAppendResult;
        this.onAppendErrorLambda = onAppendError;
    }

    @Override // app.ui.LoadResultCallback
    public final void onError(Throwable error) {
        this.onErrorLambda.invoke(error);
    }

    @Override // app.ui.LoadResultCallback
    public final void onAppendError(Throwable error) {
        this.onAppendErrorLambda.invoke(error);
    }

    @Override // app.ui.LoadResultCallback
    public final void onResult(List<IMContact> list, boolean hasMore) {
        // hasMore is boxed because Function2 takes object arguments.
        this.onResultLambda.invoke(list, Boolean.valueOf(hasMore));
    }

    @Override // app.ui.LoadResultCallback
    public final void onAppendResult(List<IMContact> list, boolean hasMore) {
        this.onAppendResultLambda.invoke(list, Boolean.valueOf(hasMore));
    }
}
