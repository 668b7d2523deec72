/*
 * Immutable pairing of a Lynx instance id with the trace config used when reporting fluency.
 */
package app.ui;

public final class FluencyEventTarget {

    public final FluencyTraceConfig info;
    public final int instanceId;

    public FluencyEventTarget(int instanceId, FluencyTraceConfig info) {
        this.info = info;
        this.instanceId = instanceId;
    }

}
