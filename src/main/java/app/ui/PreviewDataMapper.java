/*
 * Replaces any incoming state with a new PcsServiceSkuVMState built from the response held by
 * previewHolder, which must be a DataFromServer or the cast fails.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewDataMapper extends LambdaBase implements Function1 {
    public final ErrorSource2 previewHolder;

    public PreviewDataMapper(ErrorSource2 errorSource2) {
        super(1);
        this.previewHolder = errorSource2;
    }

    @Override
    public final Object invoke(Object state) {
        PcsResponse pcsResponse = ((DataFromServer) this.previewHolder).data;
        // A null state throws NullPointerException here, before the new state is built.
        state.getClass();
        return new PcsServiceSkuVMState(pcsResponse);
    }
}
