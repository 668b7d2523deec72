package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 that casts its argument to Throwable and shows it through ErrorToaster.showErrorSafe,
 * using the context of the RecyclerView captured at construction. A non-Throwable argument throws
 * ClassCastException.
 */
public final class RecyclerErrorHandler extends LambdaBase implements Function1 {
    public final RecyclerView recyclerView;

    public RecyclerErrorHandler(RecyclerView recyclerView) {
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
