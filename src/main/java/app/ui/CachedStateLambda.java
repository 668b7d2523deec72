/*
 * State reducer that ignores the previous state and returns a new state whose page state is
 * LoadSuccess wrapping the captured server result's data.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CachedStateLambda extends LambdaBase implements Function1 {
    public final ErrorSource2 state;

    public CachedStateLambda(ErrorSource2 errorSource) {
        super(1);
        this.state = errorSource;
    }

    @Override
    public final Object invoke(Object obj) {
        LoadSuccess loadSuccess = new LoadSuccess(((DataFromServer) state).data);
        return new PcsServiceBioVMStateV2(loadSuccess);
    }
}
