/*
 * Builds a flow around a new journey context for the given scope. A service locator and then a
 * step recorder are appended to the context's steps list before the flow is created.
 */
package app.ui;

import java.util.ArrayList;

public final class NujFlowFactory {
    public static NujFlow create(FlowType flowType, FlowScope flowScope) {
        JourneyContext journeyContext = new JourneyContext(flowScope);
        DefaultServiceLocator defaultServiceLocator = new DefaultServiceLocator();
        ((ArrayList) journeyContext.steps).add(defaultServiceLocator);
        FlowStepRecorder flowStepRecorder = new FlowStepRecorder();
        ((ArrayList) journeyContext.steps).add(flowStepRecorder);
        // Only NUJ_SCENE_NEW_USER_CONFIG yields NewUserFlow; every other type, including null,
        // gets DefaultFlow.
        return flowType == FlowType.NUJ_SCENE_NEW_USER_CONFIG ? new NewUserFlow(journeyContext) : new DefaultFlow(journeyContext);
    }
}
