/*
 * State reducer for a failed preview result: it ignores the previous state and builds LoadFailure
 * with a code derived from the ErrorInfo's throwable by ViewUtils.getErrorCode, keeping that
 * throwable.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewPendingStateLambda extends LambdaBase implements Function1 {
    public final ErrorSource2 state;

    public PreviewPendingStateLambda(ErrorSource2 errorSource) {
        super(1);
        this.state = errorSource;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadFailure loadFailure = new LoadFailure(ViewUtils.getErrorCode(((ErrorInfo) state).throwable), ((ErrorInfo) state).throwable);
        return new PcsServiceBioVMStateV2(loadFailure);
    }
}
