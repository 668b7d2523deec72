/*
 * One-argument function that ignores its argument and builds a new ServiceInfoHeaderState around
 * the captured header on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DataWrapperFactory extends BaseLambda implements Function1 {
    public final ServiceInfoHeader state;

    public DataWrapperFactory(ServiceInfoHeader serviceInfoHeader) {
        super(1);
        this.state = serviceInfoHeader;
    }

    @Override
    public final Object invoke(Object obj) {
        return new ServiceInfoHeaderState(this.state);
    }
}
