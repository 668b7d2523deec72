/*
 * Bridges response callbacks to a ResponseSink. Each response received is wrapped in a
 * ResponseResult and emitted, and the function returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResourceEventForwarder extends LambdaBase implements Function1<ResourceResponse2, Unit> {
    public final ResponseSink listener;

    public ResourceEventForwarder(ResponseSink listener) {
        super(1);
        this.listener = listener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(ResourceResponse2 resourceResponse2) {
        ResourceResponse2 response2 = resourceResponse2;
        this.listener.emit(new ResponseResult(response2));
        return Unit.INSTANCE;
    }
}
