/*
 * State reducer that ignores the previous state and returns LoadSuccess built from cached data;
 * the captured result must be DataFromCache or the cast fails.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PreviewSuccessStateLambda extends LambdaBase implements Function1 {
    public final ErrorSource2 state;

    public PreviewSuccessStateLambda(ErrorSource2 errorSource) {
        super(1);
        this.state = errorSource;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadSuccess loadSuccess = new LoadSuccess(((DataFromCache) state).data);
        return new PcsServiceBioVMStateV2(loadSuccess);
    }
}
