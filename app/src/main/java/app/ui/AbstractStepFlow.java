/*
 * Implements step-graph traversal and composition on the map from getFlowGraph, which subclasses
 * supply together with getFirstStepId. The graph maps a step id to a map from signal to next step
 * id. addEdge and addFlow write into that shared map and getNextStepId reads it. Because addEdge
 * never overwrites a signal that already exists, the earliest edge added for a step and signal is
 * the one kept.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Default implementation of the StepFlow interface.
 * Provides a standard mechanism for graph traversal and flow composition.
 */
public abstract class AbstractStepFlow implements StepFlow {

    @Override
    public String getNextStepId(String currentStepId, String currentSignal) {
        // An unknown step gives null, and so does an unknown signal on a known step, so callers
        // must treat null as no transition.
        HashMap<String, String> transitions = getFlowGraph().get(currentStepId);
        return transitions != null ? transitions.get(currentSignal) : null;
    }

    @Override
    public void addEdge(String fromStepId, String onSignal, String toStepId) {
        HashMap<String, String> transitions = getFlowGraph().get(fromStepId);
        if (transitions == null) {
            transitions = new HashMap<String, String>();
        }

        // The first edge for a signal wins: adding A --ok--> B and then A --ok--> C leaves A
        // --ok--> B.
        if (transitions.containsKey(onSignal) == false) {
            transitions.put(onSignal, toStepId);
        }
        // The put runs every time so that a newly created transition map gets stored; for an
        // existing map it rewrites the same reference.
        getFlowGraph().put(fromStepId, transitions);
    }

    @Override
    public void addFlow(String currentStepId, String currentSignal, StepFlow subFlow) {
        // Links the subflow's entry step under the given signal, then copies every subflow edge
        // through addEdge, so any edge whose step and signal already exist here is kept rather
        // than replaced.
        String subFlowFirstStep = subFlow.getFirstStepId();
        addEdge(currentStepId, currentSignal, subFlowFirstStep);

        HashMap<String, HashMap<String, String>> flowGraph = subFlow.getFlowGraph();
        for (Map.Entry<String, HashMap<String, String>> entry : flowGraph.entrySet()) {
            HashMap<String, String> transitions = entry.getValue();
            for (Map.Entry<String, String> transEntry : transitions.entrySet()) {
                String nextStepId = transEntry.getValue();
                addEdge(entry.getKey(), transEntry.getKey(), nextStepId);
            }
        }
    }
}
