package app.ui;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Represents the structure of a workflow as a graph of steps and transitions.
 * Pure logic for state transitions and flow assembly.
 */
public interface StepFlow extends Serializable {

    /**
     * Retrieves the identifier of the next step based on the provided signal.
     */
    String getNextStepId(String currentStepId, String currentSignal);

    /**
     * Appends a transition between two steps.
     */
    void addEdge(String fromStepId, String onSignal, String toStepId);

    /**
     * Embeds an external flow into the current graph, linking them via a specific signal.
     */
    void addFlow(String currentStepId, String currentSignal, StepFlow subFlow);

    /**
     * Retrieves the entry point of the flow.
     */
    String getFirstStepId();

    /**
     * Retrieves the underlying graph data structure.
     */
    HashMap<String, HashMap<String, String>> getFlowGraph();

}
