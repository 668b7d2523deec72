/*
 * Reducer that starts a bio load: it copies the state with status IS_LOADING, null request and
 * error, and false flag.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadingReducer extends LambdaBase implements Function1 {
    public LoadingReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ServiceBioVMState.copy((ServiceBioVMState) obj, LoadStatus5.IS_LOADING, null, null, false, 30);
    }
}
