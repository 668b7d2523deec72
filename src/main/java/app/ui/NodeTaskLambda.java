/*
 * Reducer that takes a policy state and an event, applies a ComponentDecisionUpdater when the
 * event yields a policy config, and returns the same state object.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class NodeTaskLambda extends Lambda implements Function2 {

    public NodeTaskLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object event) {
        FcpPolicyState fcpPolicyState = (FcpPolicyState) state;
        FcpPolicyConfig fcpPolicyConfig = (FcpPolicyConfig) PolicyConfigs.fromEvent(event);
        // Events with no config leave the state untouched; the updater's result is discarded, so
        // any update must happen by changing the state itself.
        if (fcpPolicyConfig != null) {
            new ComponentDecisionUpdater(fcpPolicyConfig).invoke(fcpPolicyState);
        }
        return fcpPolicyState;
    }
}
