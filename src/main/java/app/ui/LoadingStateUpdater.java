/*
 * State reducer that returns a copy of the page state whose form status is LoadingState28.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadingStateUpdater extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PcsFormPageState model = (PcsFormPageState) obj;
        // formStatus is the third positional argument passed to copy.
        return PcsFormPageState.copy(model, null, null, LoadingState28.INSTANCE, false, null, null, 59);
    }

    public LoadingStateUpdater() {
        super(1);
    }
}
