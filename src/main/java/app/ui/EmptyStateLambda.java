/*
 * State reducer that discards the previous state and returns one whose page state is
 * LoadingStartEvent, which LoadingStateLambda handles by resetting loading.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EmptyStateLambda extends LambdaBase implements Function1 {
    public EmptyStateLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        LoadingStartEvent loadingStartEvent = LoadingStartEvent.INSTANCE;
        return new PcsServiceBioVMStateV2(loadingStartEvent);
    }
}
