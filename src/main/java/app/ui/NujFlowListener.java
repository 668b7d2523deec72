/*
 * Receives flow lifecycle events: start, each step shown or finished, stop and completion.
 */
package app.ui;

public interface NujFlowListener {
    void onComplete();

    void onStart();

    void onStepFinished(FlowNode<?> flowNode, FlowEvent flowEvent);

    void onStepShown(FlowNode<?> flowNode);

    void onStop();
}
