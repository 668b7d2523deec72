/*
 * Gives out FlowSource3 streams, chosen either by a string id or by three ints.
 */
package app.ui;

public interface AdEventFlowSource extends Operator2 {
    FlowSource3 flowFor(String id);

    FlowSource3 flowForRange(int codeRequestId, int a, int b);
}
