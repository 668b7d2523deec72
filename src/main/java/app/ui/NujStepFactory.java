/*
 * Filter ability provider that can also build the flow node for its step.
 */
package app.ui;

public interface NujStepFactory<T extends ComponentArgs> extends FilterAbilityProvider {
    FlowNode<T> createNode(FlowContext flowContext, NujFlowController flowController);
}
