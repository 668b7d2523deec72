/*
 * One-argument callback that passes its params to PerfStats2.report under the key
 * find_proxy_event, with null as the third argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FindProxyEventLambda extends LambdaBase implements Function1 {
    public FindProxyEventLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        BaseParams2 data = (BaseParams2) object;
        PerfStats2.report(data, "find_proxy_event", null);
        return Unit.INSTANCE;
    }
}
