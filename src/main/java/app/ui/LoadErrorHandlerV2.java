/*
 * Casts its argument to Throwable and shows it through ErrorToaster, using the context of its
 * RecyclerView; an argument that is not a Throwable throws ClassCastException.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadErrorHandlerV2 extends LambdaBase implements Function1 {

    public final RecyclerView view;
    public LoadErrorHandlerV2(RecyclerView recyclerView) {
        super(1);
        this.view = recyclerView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        ErrorToaster.showError(this.view.getContext(), error);
        return Unit.INSTANCE;
    }
}
