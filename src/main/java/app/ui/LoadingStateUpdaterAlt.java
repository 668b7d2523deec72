/*
 * State reducer that returns a copy of the page state with LoadingState28 as status, the same as
 * LoadingStateUpdater.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class LoadingStateUpdaterAlt extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        PcsFormPageState model = (PcsFormPageState) obj;
        // The copy call and its arguments match LoadingStateUpdater exactly.
        return PcsFormPageState.copy(model, null, null, LoadingState28.INSTANCE, false, null, null, 59);
    }

    public LoadingStateUpdaterAlt() {
        super(1);
    }
}
