/*
 * Process-wide static state: the running flow controller, a boot stage number and a started flag.
 */
package app.ui;

public final class NujCenter {
    public static final NujCenter INSTANCE = new NujCenter();
    public static int bootStage = 1;
    
    public static NujFlowController flowController;
    public static boolean isStarted;

    /**
     * Follows controller, then step listener host, and returns the host's context; returns null
     * when either is missing.
     */
    public static JourneyContext getContext() {
        NujFlowController nujFlowController = flowController;
        if (nujFlowController != null) {
            FlowSource host = nujFlowController.stepListener.host;
            if (host != null) {
                return host.context();
            }
        }
        return null;
    }

    /**
     * Logs the type under the "NUJCenter" tag and clears the controller whatever type is given, so
     * getContext returns null afterwards.
     */
    public static void removeRunningFlow(FlowType flowType) {
        StringBuilder stringBuilderNewBuilder = StringBuilderUtils.newBuilder();
        stringBuilderNewBuilder.append("removeRunningFlow ");
        stringBuilderNewBuilder.append(flowType);
        LogHelper.log("NUJCenter", StringBuilderUtils.build(stringBuilderNewBuilder));
        flowController = null;
    }
}
