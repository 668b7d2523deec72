/*
 * Builds a new ComponentContext on every invocation, passing the nine fields of the captured
 * FcpComponent3 to its constructor in a fixed order.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ComponentFactoryLambda extends LambdaBase implements Function0 {

    public final FcpComponent3 params;

    public ComponentFactoryLambda(FcpComponent3 params) {
        super(0);
        this.params = params;
    }

    @Override
    public final Object invoke() {
        FcpComponent3 params = this.params;
        return new ComponentContext(params.nodeId, params.componentType, params.componentTag, params.visibilityCheck, params.priorityProvider, params.stateRef, params.dataSource, params.cardData, params.debugService);
    }
}
