package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that casts its argument to Throwable and reports it through
 * ErrorToaster.showErrorSafe, using the stored RecyclerView's context. An argument of any other
 * type throws ClassCastException.
 */
public final class RecyclerErrorHandlerB extends LambdaBase implements Function1 {
    public final RecyclerView recyclerView;

    public RecyclerErrorHandlerB(RecyclerView recyclerView) {
        super(1);
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object p1) {
        Throwable it = (Throwable) p1;
        RecyclerView rv = this.recyclerView;
        ErrorToaster.showErrorSafe(rv.getContext(), it);
        return Unit.INSTANCE;
    }
}
